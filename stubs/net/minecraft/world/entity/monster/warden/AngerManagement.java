// Stand-in for Minecraft's AngerManagement: a warden's anger at each entity.
package net.minecraft.world.entity.monster.warden;

import java.util.*;

import net.minecraft.world.entity.*;

public class AngerManagement {
    private final Map<Entity, Integer> anger = new HashMap<>();

    public int increaseAnger(Entity entity, int offset) { return anger.merge(entity, offset, Integer::sum); }

    public int getActiveAnger(Entity entity) { return anger.getOrDefault(entity, 0); }
}
