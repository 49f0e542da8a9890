package com.lorvibex.amethystresonance.perks;

import com.lorvibex.amethystresonance.config.ARConfig;
import com.lorvibex.amethystresonance.registry.ModComponents;
import com.lorvibex.amethystresonance.registry.ModTags;

import me.shedaniel.autoconfig.AutoConfig;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/** The shared "wears the resonant set" test behind every Set Bonus. A piece counts if it is in the
 *  resonant armor tag or carries the infusion component. */
public final class ResonantSet {
    /**
     * Only the four armor slots count, so countPieces ranges from 0 to 4 and items held in the
     * hands never count.
     */
    private static final EquipmentSlot[] ARMOR_SLOTS = {
            EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};

    private ResonantSet() {}

    public static boolean isResonantPiece(ItemStack stack) {
        // Either condition is enough, so tagged armor and infused vanilla armor count alike.
        return stack.is(ModTags.RESONANT_ARMOR_ITEMS) || stack.has(ModComponents.RESONANT.get());
    }

    public static int countPieces(LivingEntity entity) {
        int count = 0;
        for (EquipmentSlot slot : ARMOR_SLOTS) {
            if (isResonantPiece(entity.getItemBySlot(slot))) count++;
        }
        return count;
    }

    public static boolean wearsHelmet(LivingEntity entity) {
        return isResonantPiece(entity.getItemBySlot(EquipmentSlot.HEAD));
    }

    public static ARConfig config() {
        // The holder is read on every call, so config changes take effect without caching.
        return AutoConfig.getConfigHolder(ARConfig.class).getConfig();
    }
}
