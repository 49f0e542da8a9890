package com.lorvibex.amethystresonance.fabric;

import com.lorvibex.amethystresonance.client.ResonantTooltips;

import net.fabricmc.api.ClientModInitializer;

/** Fabric's client entry point: the tooltips, which use client-only classes. */
public final class AmethystResonanceFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ResonantTooltips.register();
    }
}
