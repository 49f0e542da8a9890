// Stand-in for Minecraft's SmithingRecipe.
package net.minecraft.world.item.crafting;

import java.util.*;

public interface SmithingRecipe extends Recipe<SmithingRecipeInput> {
    @Override
    default RecipeType<SmithingRecipe> getType() { return RecipeType.SMITHING; }

    Optional<Ingredient> templateIngredient();

    Ingredient baseIngredient();

    Optional<Ingredient> additionIngredient();
}
