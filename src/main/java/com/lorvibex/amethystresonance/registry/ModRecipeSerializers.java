/*
 * Registers the serializer for the resonance infusion recipe, which carries no data of its own.
 */
package com.lorvibex.amethystresonance.registry;

import com.lorvibex.amethystresonance.recipe.ResonanceInfusionRecipe;
import com.mojang.serialization.MapCodec;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.crafting.RecipeSerializer;

/** Custom recipe serializers. */
public final class ModRecipeSerializers {

    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create("amethyst_resonance", Registries.RECIPE_SERIALIZER);

    /**
     * Both codecs are unit codecs: reading always yields the shared INSTANCE and writing stores
     * nothing. So every recipe file of this type and every network copy decodes to that same
     * object.
     */
    public static final RegistrySupplier<RecipeSerializer<ResonanceInfusionRecipe>> RESONANCE_INFUSION =
            SERIALIZERS.register("resonance_infusion", () -> new RecipeSerializer<>(
                    MapCodec.unit(ResonanceInfusionRecipe.INSTANCE),
                    StreamCodec.unit(ResonanceInfusionRecipe.INSTANCE)));

    private ModRecipeSerializers() {}

    public static void register() {
        // Submits the queued serializer, which must happen during setup before recipes of this
        // type are loaded.
        SERIALIZERS.register();
    }
}
