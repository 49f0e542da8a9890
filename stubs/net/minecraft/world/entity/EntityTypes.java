// Stand-in for Minecraft's EntityTypes.
package net.minecraft.world.entity;

import net.minecraft.world.entity.monster.warden.*;

public final class EntityTypes {
    public static final EntityType<Warden> WARDEN = new EntityType<>(Warden::new);
}
