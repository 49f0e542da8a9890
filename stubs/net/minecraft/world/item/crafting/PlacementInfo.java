// Stand-in for Minecraft's PlacementInfo.
package net.minecraft.world.item.crafting;

import java.util.*;

public record PlacementInfo(List<Optional<Ingredient>> ingredients) {
    public static PlacementInfo createFromOptionals(List<Optional<Ingredient>> ingredients) {
        return new PlacementInfo(ingredients);
    }
}
