package com.lorvibex.amethystresonance.perks;

import com.lorvibex.amethystresonance.registry.ModItems;

import dev.architectury.event.events.common.LootEvent;

import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;

/**
 * The resonance upgrade smithing template is a rare ancient-city find,
 * implemented as an extra pool on vanilla's ancient_city chest loot table.
 */
public final class TemplateLootHandler {
    private TemplateLootHandler() {}

    public static void register() {
        LootEvent.MODIFY_LOOT_TABLE.register((id, context, builtin) -> {
            // Only the built-in ancient_city table is extended; a datapack replacement of that
            // table is left as it is.
            if (!builtin || !BuiltInLootTables.ANCIENT_CITY.equals(id)) return;
            // This adds a separate pool, so the vanilla pools are untouched. Its 0.25 condition
            // gives the template a one-in-four chance per generated chest.
            context.addPool(LootPool.lootPool()
                    .when(LootItemRandomChanceCondition.randomChance(0.25f))
                    .add(LootItem.lootTableItem(ModItems.RESONANCE_UPGRADE_TEMPLATE.get())));
        });
    }
}
