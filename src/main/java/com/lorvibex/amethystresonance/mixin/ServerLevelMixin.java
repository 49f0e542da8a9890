package com.lorvibex.amethystresonance.mixin;

import com.lorvibex.amethystresonance.perks.VibrationDampening;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Drops a player's vibration that Vibration Dampening or Silent Mining muffles. */
@Mixin(ServerLevel.class)
public abstract class ServerLevelMixin {
    /** At HEAD, so a dropped event never reaches a listener. */
    @Inject(method = "gameEvent", at = @At("HEAD"), cancellable = true)
    private void amethyst_resonance$dampen(Holder<GameEvent> event, Vec3 pos, GameEvent.Context context,
                                           CallbackInfo ci) {
        if (VibrationDampening.shouldBlock(event, context)) ci.cancel();
    }
}
