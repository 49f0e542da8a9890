package com.lorvibex.amethystresonance.perks;

import com.lorvibex.amethystresonance.config.ARConfig;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/** Muffled Presence: reduces warden anger gained from a living entity per worn resonant piece. */
public final class MuffledPresence {
    private MuffledPresence() {}

    public static int scale(int anger, Entity source) {
        // Non-living sources such as items or projectiles keep their full anger.
        if (!(source instanceof LivingEntity living)) return anger;
        ARConfig cfg = ResonantSet.config();
        if (!cfg.muffledPresence) return anger;
        // The piece count comes from ResonantSet, so infused armor counts the same as tagged
        // armor.
        return PerkLogic.scaledAnger(anger, ResonantSet.countPieces(living),
                cfg.wardenAngerReductionPerPiece);
    }
}
