// Stand-in for DataFixerUpper's MapCodec: reads a value from a JSON object's fields.
package com.mojang.serialization;

import com.google.gson.*;

public interface MapCodec<A> {
    A decode(JsonObject input);

    static <A> MapCodec<A> unit(A value) { return input -> value; }
}
