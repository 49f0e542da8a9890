/*
 * Writes a settings file with bonusShardDrops 3 before a Fabric server boot, then expects three
 * shards from a cluster, showing the file was read, and no tooltip listener, since only the client
 * entry point registers tooltips.
 */
package com.lorvibex.amethystresonance;

import static org.junit.jupiter.api.Assertions.*;

import com.lorvibex.amethystresonance.registry.*;

import dev.architectury.event.events.client.*;

import java.nio.file.*;

import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

import org.junit.jupiter.api.*;

import standin.*;

/** A start that finds a changed settings file reads it; a server start registers no tooltips. */
class SettingsTest {
    @Test
    void changedSettingIsReadAtTheNextStart() throws Exception {
        Path config = Path.of("target/run/settings/config/amethyst_resonance.json");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "{\"crystalAffinity\": true, \"bonusShardDrops\": 3}");
        System.setProperty("gameDir", "target/run/settings");
        // Stored in FabricTest.server because FabricTest.shards builds its level from that field.
        FabricTest.server = Launcher.boot("fabric", "server");
        assertEquals(3, FabricTest.shards(new ItemStack(ModItems.RESONANT_PICKAXE.get()), Blocks.AMETHYST_CLUSTER));
        assertTrue(ClientTooltipEvent.ITEM.listeners().isEmpty());
    }
}
