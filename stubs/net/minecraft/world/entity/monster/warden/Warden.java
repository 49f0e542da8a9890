// Stand-in for Minecraft's Warden.
package net.minecraft.world.entity.monster.warden;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class Warden extends LivingEntity {
    private final AngerManagement angerManagement = new AngerManagement();

    public Warden(Level level) { super(level); }

    public AngerManagement getAngerManagement() { return angerManagement; }
}
