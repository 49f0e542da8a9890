/*
 * Entry point for the NeoForge loader: it runs the shared mod setup, then on the client only it
 * adds tooltips and links an AutoConfig-built screen for ARConfig to the mod's config button.
 */
package com.lorvibex.amethystresonance.neoforge;

import com.lorvibex.amethystresonance.AmethystResonance;
import com.lorvibex.amethystresonance.client.ResonantTooltips;
import com.lorvibex.amethystresonance.config.ARConfig;

import me.shedaniel.autoconfig.AutoConfigClient;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod("amethyst_resonance")
public final class AmethystResonanceNeoForge {

    public AmethystResonanceNeoForge(ModContainer container) {
        AmethystResonance.init();
        // Skipped on a dedicated server, which shows no tooltips or config screens.
        if (FMLEnvironment.getDist() == Dist.CLIENT) {
            ResonantTooltips.register();
            registerConfigScreen(container);
        }
    }

    private static void registerConfigScreen(ModContainer container) {
        // The factory is called when the screen is requested; parent is the screen to return to.
        container.registerExtensionPoint(IConfigScreenFactory.class,
                (modContainer, parent)
                        -> AutoConfigClient.getConfigScreen(ARConfig.class, parent).get());
    }
}
