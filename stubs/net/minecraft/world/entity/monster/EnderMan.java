// Stand-in for Minecraft's EnderMan: every player counts as staring at it.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class EnderMan extends LivingEntity {
    public EnderMan(Level level) { super(level); }

    public boolean isBeingStaredBy(Player player) { return true; }
}
