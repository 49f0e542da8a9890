/*
 * A shovel whose destroy speed is the vanilla result passed through CrystalAffinity.destroySpeed
 * along with the block state, as the axe, hoe and pickaxe do.
 */
package com.lorvibex.amethystresonance.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.level.block.state.BlockState;

/** The resonant shovel, tuned to crystal blocks like the pickaxe. */
public class ResonantShovelItem extends ShovelItem {
    public ResonantShovelItem(ToolMaterial material, float attackDamage, float attackSpeed, Item.Properties properties) {
        super(material, attackDamage, attackSpeed, properties);
    }

    @Override
    public float getDestroySpeed(ItemStack stack, BlockState state) {
        // super is called first, so the helper always gets the material's own speed to work from.
        return CrystalAffinity.destroySpeed(state, super.getDestroySpeed(stack, state));
    }
}
