// Stand-in for Minecraft's HolderSet.
package net.minecraft.core;

import java.util.*;

import net.minecraft.tags.*;

public interface HolderSet<T> {
    List<T> values();

    record Named<T>(TagKey<T> key, List<T> values) implements HolderSet<T> {}
}
