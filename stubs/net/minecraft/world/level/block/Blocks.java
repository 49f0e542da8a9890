// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class Blocks {
    public static final Block AIR = register("air", new Block());
    public static final Block AMETHYST_BLOCK = register("amethyst_block", new Block());
    /**
     * A plain Block here; the game uses AmethystClusterBlock, with facing states.
     */
    public static final Block AMETHYST_CLUSTER = register("amethyst_cluster", new Block());
    public static final Block SCULK_SENSOR = register("sculk_sensor", new SculkSensorBlock());
    public static final Block SCULK_SHRIEKER = register("sculk_shrieker", new SculkShriekerBlock());

    private static Block register(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, Identifier.withDefaultNamespace(name), block);
    }
}
