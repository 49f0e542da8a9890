// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class Entity {
    private final Level level;
    private final RandomSource random = RandomSource.create();
    private Vec3 position = new Vec3(0, 0, 0);

    public Entity(Level level) { this.level = level; }

    public Level level() { return level; }

    public RandomSource getRandom() { return random; }

    public Vec3 position() { return position; }

    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
}
