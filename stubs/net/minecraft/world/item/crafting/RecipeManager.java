// Stand-in for Minecraft's RecipeManager: loads data/*/recipe/*.json through the serializer each names.
package net.minecraft.world.item.crafting;

import com.google.gson.*;

import java.nio.charset.*;
import java.util.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import standin.*;

public class RecipeManager {
    private final List<RecipeHolder<?>> recipes = new ArrayList<>();

    public void load() {
        Launcher.resources("data", "[^/]+/recipe/.+\\.json").forEach(file -> {
            String name = file.getKey();
            JsonObject json = JsonParser.parseString(new String(file.getValue(), StandardCharsets.UTF_8)).getAsJsonObject();
            // An unknown type stops the load with an exception here, where the game logs it and
            // skips that recipe.
            RecipeSerializer<?> serializer =
                    BuiltInRegistries.RECIPE_SERIALIZER.getValue(Identifier.parse(json.get("type").getAsString()));
            Identifier id = Identifier.parse(name.replace("/recipe/", ":").replace(".json", ""));
            recipes.add(new RecipeHolder<>(ResourceKey.create(Registries.RECIPE, id), serializer.codec().decode(json)));
        });
    }

    @SuppressWarnings("unchecked")
    public <I, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(
            RecipeType<T> type, I input, Level level) {
        return recipes.stream().filter(holder -> holder.value().getType() == type)
                .map(holder -> (RecipeHolder<T>) holder)
                .filter(holder -> holder.value().matches(input, level)).findFirst();
    }

    public Collection<RecipeHolder<?>> getRecipes() { return recipes; }
}
