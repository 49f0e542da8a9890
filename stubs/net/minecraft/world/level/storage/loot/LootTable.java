// Stand-in for Minecraft's LootTable: rolls each of its pools.
package net.minecraft.world.level.storage.loot;

import java.util.*;

import net.minecraft.util.*;
import net.minecraft.world.item.*;

public record LootTable(List<LootPool> pools) {
    public static Builder lootTable() { return new Builder(); }

    /**
     * Takes only a RandomSource; Minecraft's versions also need LootParams.
     */
    public List<ItemStack> getRandomItems(RandomSource random) {
        List<ItemStack> items = new ArrayList<>();
        pools.forEach(pool -> pool.addRandomItems(items, random));
        return items;
    }

    public static final class Builder {
        private final List<LootPool> pools = new ArrayList<>();

        public Builder withPool(LootPool.Builder pool) {
            pools.add(pool.build());
            return this;
        }

        public LootTable build() { return new LootTable(List.copyOf(pools)); }
    }
}
