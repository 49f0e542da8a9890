// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public final class SoundEvents {
    public static final SoundEvent AMETHYST_BLOCK_CHIME =
            new SoundEvent(Identifier.withDefaultNamespace("block.amethyst_block.chime"));
}
