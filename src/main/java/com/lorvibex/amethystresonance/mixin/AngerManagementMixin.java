package com.lorvibex.amethystresonance.mixin;

import com.lorvibex.amethystresonance.perks.MuffledPresence;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.warden.AngerManagement;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/** Scales the anger amount passed to the warden's anger increase by the entity's worn resonant pieces. */
@Mixin(AngerManagement.class)
public abstract class AngerManagementMixin {
    /**
     * With argsOnly and ordinal 0, this targets the first int parameter, the anger amount. HEAD
     * means the rest of the method only sees the scaled value.
     */
    @ModifyVariable(method = "increaseAnger", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private int amethyst_resonance$muffle(int anger, Entity entity) {
        return MuffledPresence.scale(anger, entity);
    }
}
