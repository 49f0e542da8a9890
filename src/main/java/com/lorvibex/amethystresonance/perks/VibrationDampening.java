package com.lorvibex.amethystresonance.perks;

import com.lorvibex.amethystresonance.config.ARConfig;
import com.lorvibex.amethystresonance.item.ResonantPickaxeItem;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.gameevent.GameEvent;

/**
 * Vibration Dampening: each worn piece adds a configured chance to cancel a
 * player's vibration event. Silent Mining always cancels block breaks made
 * with the resonant pickaxe.
 */
public final class VibrationDampening {
    private VibrationDampening() {}

    public static boolean shouldBlock(Holder<GameEvent> event, GameEvent.Context context) {
        // Only player sources are affected; mob and block vibrations are never blocked here.
        if (!(context.sourceEntity() instanceof Player player)) return false;
        ARConfig cfg = ResonantSet.config();
        // Silent Mining is checked before the dampening toggle, so it still works with dampening
        // disabled and skips the random roll.
        if (cfg.silentMining && event.is(GameEvent.BLOCK_DESTROY)
                && player.getMainHandItem().getItem() instanceof ResonantPickaxeItem) {
            return true;
        }
        if (!cfg.vibrationDampening) return false;
        // Each call draws a fresh random roll from the player.
        return PerkLogic.blocksVibration(ResonantSet.countPieces(player), cfg.dampeningPerPiece,
                player.getRandom().nextDouble());
    }

    /** Same dampening roll for contact-triggered vibrations from a player entity. */
    public static boolean shouldBlockContact(Entity entity) {
        // Contact vibrations get no Silent Mining check, only the per-piece roll.
        if (!(entity instanceof Player player)) return false;
        ARConfig cfg = ResonantSet.config();
        if (!cfg.vibrationDampening) return false;
        return PerkLogic.blocksVibration(ResonantSet.countPieces(player), cfg.dampeningPerPiece,
                player.getRandom().nextDouble());
    }
}
