// Stand-in for Minecraft's LootPool: one roll that, when its conditions hold, gives one of its entries.
package net.minecraft.world.level.storage.loot;

import java.util.*;

import net.minecraft.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.entries.*;
import net.minecraft.world.level.storage.loot.predicates.*;

public record LootPool(List<LootItemRandomChanceCondition> conditions, List<LootItem> entries) {
    public static Builder lootPool() { return new Builder(); }

    public void addRandomItems(List<ItemStack> items, RandomSource random) {
        if (entries.isEmpty() || !conditions.stream().allMatch(condition -> condition.test(random))) return;
        // Picks an entry uniformly and gives a stack of one, where Minecraft weighs entries and
        // applies their functions.
        items.add(new ItemStack(entries.get((int) (random.nextDouble() * entries.size())).item()));
    }

    public static final class Builder {
        private final List<LootItemRandomChanceCondition> conditions = new ArrayList<>();
        private final List<LootItem> entries = new ArrayList<>();

        public Builder when(LootItemRandomChanceCondition condition) {
            conditions.add(condition);
            return this;
        }

        public Builder add(LootItem entry) {
            entries.add(entry);
            return this;
        }

        public LootPool build() { return new LootPool(List.copyOf(conditions), List.copyOf(entries)); }
    }
}
