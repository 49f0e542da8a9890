package com.lorvibex.amethystresonance.fabric;

import com.lorvibex.amethystresonance.AmethystResonance;

import net.fabricmc.api.ModInitializer;

/** Fabric's main entry point: the common init, on both sides. */
public final class AmethystResonanceFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        AmethystResonance.init();
    }
}
