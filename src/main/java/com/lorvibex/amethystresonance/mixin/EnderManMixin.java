/*
 * Runs first in the enderman's stare check and answers false when PerkLogic.gazeBlocked accepts
 * the sereneGaze setting together with whether the player wears the resonant helmet; otherwise the
 * vanilla check goes on unchanged.
 */
package com.lorvibex.amethystresonance.mixin;

import com.lorvibex.amethystresonance.perks.PerkLogic;
import com.lorvibex.amethystresonance.perks.ResonantSet;

import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Serene Gaze: a player in the resonant helmet does not count as staring at an enderman. */
@Mixin(EnderMan.class)
public abstract class EnderManMixin {
    @Inject(method = "isBeingStaredBy", at = @At("HEAD"), cancellable = true)
    private void amethyst_resonance$sereneGaze(Player player, CallbackInfoReturnable<Boolean> cir) {
        if (PerkLogic.gazeBlocked(ResonantSet.config().sereneGaze, ResonantSet.wearsHelmet(player))) {
            // Setting the value on a cancellable injection also ends the method, so the vanilla
            // look test is skipped.
            cir.setReturnValue(false);
        }
    }
}
