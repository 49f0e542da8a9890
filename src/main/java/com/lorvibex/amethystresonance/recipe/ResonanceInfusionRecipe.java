/*
 * A single smithing recipe that takes the resonance upgrade template, trimmable armor and a
 * resonant crystal, and returns one copy of the armor marked with the resonant component. The
 * three ingredient getters build new Ingredients on each call, and matches and createPlacementInfo
 * both use them. matches also reads the resonanceInfusion config flag on every call, so switching
 * it off stops new infusions at once.
 */
package com.lorvibex.amethystresonance.recipe;

import com.lorvibex.amethystresonance.perks.ResonantSet;
import com.lorvibex.amethystresonance.registry.ModComponents;
import com.lorvibex.amethystresonance.registry.ModItems;
import com.lorvibex.amethystresonance.registry.ModRecipeSerializers;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Unit;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.PlacementInfo;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleSmithingRecipe;
import net.minecraft.world.item.crafting.SmithingRecipeInput;
import net.minecraft.world.level.Level;

/**
 * Resonance Infusion: marks trimmable armor with the resonant component. The
 * config toggle is checked on every match.
 */
public class ResonanceInfusionRecipe extends SimpleSmithingRecipe {
    /**
     * There is one shared instance because the constructor is private.
     */
    public static final ResonanceInfusionRecipe INSTANCE = new ResonanceInfusionRecipe();

    private ResonanceInfusionRecipe() {
        super(new Recipe.CommonInfo(true));
    }

    @Override
    public boolean matches(SmithingRecipeInput input, Level level) {
        // All five checks must pass. A base that already carries the resonant component is
        // rejected, so a piece can't be infused twice.
        return templateIngredient().map(t -> t.test(input.template())).orElse(true)
                && baseIngredient().test(input.base())
                && !input.base().has(ModComponents.RESONANT.get())
                && additionIngredient().map(a -> a.test(input.addition())).orElse(true)
                && ResonantSet.config().resonanceInfusion;
    }

    @Override
    public ItemStack assemble(SmithingRecipeInput input) {
        // The result keeps the base's other components but always has a count of 1, even if the
        // base slot holds more.
        ItemStack result = input.base().copyWithCount(1);
        result.set(ModComponents.RESONANT.get(), Unit.INSTANCE);
        return result;
    }

    public Optional<Ingredient> templateIngredient() {
        return Optional.of(Ingredient.of(ModItems.RESONANCE_UPGRADE_TEMPLATE.get()));
    }

    public Ingredient baseIngredient() {
        // If the trimmable-armor tag can't be found, an empty Ingredient is used. It matches no
        // item, so the recipe can never match.
        return BuiltInRegistries.ITEM.get(ItemTags.TRIMMABLE_ARMOR)
                .map(Ingredient::of)
                .orElseGet(() -> Ingredient.of());
    }

    public Optional<Ingredient> additionIngredient() {
        return Optional.of(Ingredient.of(ModItems.RESONANT_CRYSTAL.get()));
    }

    public RecipeSerializer<ResonanceInfusionRecipe> getSerializer() {
        return ModRecipeSerializers.RESONANCE_INFUSION.get();
    }

    protected PlacementInfo createPlacementInfo() {
        // The list order of template, base and addition follows the smithing slot order.
        return PlacementInfo.createFromOptionals(
                List.of(templateIngredient(), Optional.of(baseIngredient()), additionIngredient()));
    }
}
