package com.lorvibex.amethystresonance.client;

import com.lorvibex.amethystresonance.perks.ResonantSet;

import dev.architectury.event.events.client.ClientTooltipEvent;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

/** Client tooltips: every resonant piece, tagged or infused, shows one "Resonant" line. */
public final class ResonantTooltips {
    private ResonantTooltips() {}

    public static void register() {
        ClientTooltipEvent.ITEM.register((stack, lines, context, flag) -> {
            // The same test as the Set Bonuses, so the line shows exactly on the pieces that count.
            if (ResonantSet.isResonantPiece(stack)) {
                lines.add(Component.translatable("tooltip.amethyst_resonance.resonant")
                        .withStyle(ChatFormatting.LIGHT_PURPLE));
            }
        });
    }
}
