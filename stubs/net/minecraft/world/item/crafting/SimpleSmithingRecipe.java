// Stand-in for Minecraft's SimpleSmithingRecipe.
package net.minecraft.world.item.crafting;

public abstract class SimpleSmithingRecipe implements SmithingRecipe {
    protected SimpleSmithingRecipe(Recipe.CommonInfo commonInfo) {}
}
