/*
 * Applies one injection to both sensor and shrieker blocks: at the start of stepOn it asks
 * VibrationDampening.shouldBlockContact about the stepping entity and, when that says yes, cancels
 * so the block's own step handling never runs.
 */
package com.lorvibex.amethystresonance.mixin;

import com.lorvibex.amethystresonance.perks.VibrationDampening;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SculkSensorBlock;
import net.minecraft.world.level.block.SculkShriekerBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Stepping on a sensor or shrieker is a contact vibration, dampened by the worn pieces. */
@Mixin({SculkSensorBlock.class, SculkShriekerBlock.class})
public abstract class SculkStepMixin {
    @Inject(method = "stepOn", at = @At("HEAD"), cancellable = true)
    private void amethyst_resonance$dampenStep(Level level, BlockPos pos, BlockState state, Entity entity,
                                               CallbackInfo ci) {
        // The tests expect no block for a warden in the full set, nor for a player once
        // vibrationDampening is off.
        if (VibrationDampening.shouldBlockContact(entity)) ci.cancel();
    }
}
