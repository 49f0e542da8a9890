// Stand-in for Minecraft's RandomSource.
package net.minecraft.util;

import java.util.*;

public interface RandomSource {
    double nextDouble();

    default float nextFloat() { return (float) nextDouble(); }

    static RandomSource create() { return new Random()::nextDouble; }

    static RandomSource create(long seed) { return new Random(seed)::nextDouble; }
}
