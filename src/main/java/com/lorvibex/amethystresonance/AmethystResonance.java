package com.lorvibex.amethystresonance;

import com.lorvibex.amethystresonance.config.ARConfig;
import com.lorvibex.amethystresonance.perks.CrystalAffinityHandler;
import com.lorvibex.amethystresonance.perks.TemplateLootHandler;
import com.lorvibex.amethystresonance.registry.ModComponents;
import com.lorvibex.amethystresonance.registry.ModItems;
import com.lorvibex.amethystresonance.registry.ModMaterials;
import com.lorvibex.amethystresonance.registry.ModRecipeSerializers;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

/** Common init, run by both the Fabric and the NeoForge entry points. */
public final class AmethystResonance {
    private AmethystResonance() {}

    public static void init() {
        // The settings come first, since every perk reads them through AutoConfig.
        AutoConfig.register(ARConfig.class, GsonConfigSerializer::new);
        // Components and materials load before the items that use them.
        ModComponents.register();
        ModMaterials.register();
        ModItems.register();
        ModRecipeSerializers.register();
        CrystalAffinityHandler.register();
        TemplateLootHandler.register();
    }
}
