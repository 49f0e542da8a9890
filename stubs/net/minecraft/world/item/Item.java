// Stand-in for Minecraft's Item: a tool's normal destroy speed is 1.
package net.minecraft.world.item;

import net.minecraft.resources.*;
import net.minecraft.world.item.equipment.*;
import net.minecraft.world.level.block.state.*;

public class Item {
    public Item(Properties properties) {}

    public float getDestroySpeed(ItemStack stack, BlockState state) { return 1.0f; }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
    }

    /**
     * Every setting is dropped here, where the game stores the id and the tool or armor data.
     */
    public static class Properties {
        public Properties setId(ResourceKey<Item> id) { return this; }

        public Properties sword(ToolMaterial material, float attackDamage, float attackSpeed) { return this; }

        public Properties pickaxe(ToolMaterial material, float attackDamage, float attackSpeed) { return this; }

        public Properties humanoidArmor(ArmorMaterial material, ArmorType type) { return this; }
    }
}
