// Stand-in for DataFixerUpper's Codec: reads a value from JSON.
package com.mojang.serialization;

import com.google.gson.*;

public interface Codec<A> {
    A decode(JsonElement input);

    static <A> Codec<A> unit(A value) { return input -> value; }
}
