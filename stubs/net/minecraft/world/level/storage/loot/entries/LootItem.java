// Stand-in for Minecraft's LootItem.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.item.*;

public record LootItem(Item item) {
    /**
     * Minecraft returns a builder here.
     */
    public static LootItem lootTableItem(Item item) { return new LootItem(item); }
}
