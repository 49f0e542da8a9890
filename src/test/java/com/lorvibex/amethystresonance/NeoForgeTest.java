/*
 * Boots the mod as a NeoForge client and checks what that start hooks up: the items exist, exactly
 * one tooltip listener is registered, and the mod container carries a config screen factory.
 * Calling the factory twice must give two distinct screens, each keeping the parent it was given,
 * with the title taken from the config's translation key.
 */
package com.lorvibex.amethystresonance;

import static org.junit.jupiter.api.Assertions.*;

import com.lorvibex.amethystresonance.registry.*;

import dev.architectury.event.events.client.*;

import me.shedaniel.autoconfig.*;

import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.client.gui.*;

import org.junit.jupiter.api.*;

import standin.*;

/** The NeoForge client start: common init, the tooltips and a config screen for each call. */
class NeoForgeTest {
    @Test
    void clientStartRegistersTooltipsAndAConfigScreenFactory() throws Exception {
        System.setProperty("gameDir", "target/run/neoforge");
        Launcher.boot("neoforge", "client");
        assertNotNull(ModItems.RESONANT_CRYSTAL.get());
        assertEquals(1, ClientTooltipEvent.ITEM.listeners().size());
        ModContainer container = Launcher.CONTAINERS.get("amethyst_resonance");
        IConfigScreenFactory factory = container.getCustomExtension(IConfigScreenFactory.class).orElseThrow();
        Screen parent = new Screen(Component.translatable("menu.modlist")) {};
        Screen screen = factory.createScreen(container, parent);
        assertNotSame(screen, factory.createScreen(container, parent));
        // The cast expects the screen that AutoConfigClient builds, whose parent field is then
        // checked.
        assertSame(parent, ((AutoConfigClient.ConfigScreen) screen).parent);
        assertEquals("Amethyst Resonance", screen.getTitle().getString());
    }
}
