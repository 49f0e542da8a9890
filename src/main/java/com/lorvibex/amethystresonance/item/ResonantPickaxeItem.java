package com.lorvibex.amethystresonance.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/** The resonant pickaxe, tuned to crystal blocks; Crystal Affinity and Silent Mining look for it. */
public class ResonantPickaxeItem extends Item {
    public ResonantPickaxeItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public float getDestroySpeed(ItemStack stack, BlockState state) {
        return CrystalAffinity.destroySpeed(state, super.getDestroySpeed(stack, state));
    }
}
