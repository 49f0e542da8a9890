// Stand-in for Minecraft's Unit.
package net.minecraft.util;

import com.mojang.serialization.*;

public enum Unit {
    INSTANCE;

    public static final Codec<Unit> CODEC = Codec.unit(INSTANCE);
}
