// Stand-in for Architectury API's LootEvent.
package dev.architectury.event.events.common;

import dev.architectury.event.*;

import net.minecraft.resources.*;
import net.minecraft.world.level.storage.loot.*;

public interface LootEvent {
    Event<ModifyLootTable> MODIFY_LOOT_TABLE = new Event<>();

    interface ModifyLootTable {
        void modifyLootTable(ResourceKey<LootTable> key, LootTableModificationContext context, boolean builtin);
    }

    interface LootTableModificationContext {
        void addPool(LootPool.Builder pool);
    }
}
