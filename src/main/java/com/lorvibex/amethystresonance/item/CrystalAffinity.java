package com.lorvibex.amethystresonance.item;

import com.lorvibex.amethystresonance.registry.ModTags;

import net.minecraft.world.level.block.state.BlockState;

/**
 * Crystal tuning: the resonant tool cuts blocks in the crystal block tag at a fixed
 * high speed. Pure function for the block-state check.
 */
public final class CrystalAffinity {
    /** Destroy speed used on crystal blocks. */
    public static final float CRYSTAL_SPEED = 20.0f;

    private CrystalAffinity() {}

    /**
     * Crystal blocks get CRYSTAL_SPEED in place of base, not added to it; every other state
     * returns base unchanged.
     */
    public static float destroySpeed(BlockState state, float base) {
        return state.is(ModTags.CRYSTAL_BLOCKS) ? CRYSTAL_SPEED : base;
    }
}
