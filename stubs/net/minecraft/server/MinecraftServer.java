// Stand-in for Minecraft's server: loads the data packs, its recipes and built-in loot tables.
package net.minecraft.server;

import dev.architectury.event.events.common.*;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.storage.loot.*;

public class MinecraftServer {
    private final RecipeManager recipeManager = new RecipeManager();
    private final Map<ResourceKey<LootTable>, LootTable> lootTables = new LinkedHashMap<>();

    /** The built-in tables start empty here; mods add their pools through LootEvent. */
    public void loadData() {
        recipeManager.load();
        for (ResourceKey<LootTable> key : List.of(BuiltInLootTables.ANCIENT_CITY, BuiltInLootTables.SIMPLE_DUNGEON)) {
            LootTable.Builder table = LootTable.lootTable();
            LootEvent.MODIFY_LOOT_TABLE.listeners().forEach(listener -> listener.modifyLootTable(key, table::withPool, true));
            lootTables.put(key, table.build());
        }
    }

    public RecipeManager getRecipeManager() { return recipeManager; }

    public LootTable getLootTable(ResourceKey<LootTable> key) { return lootTables.get(key); }
}
