// Stand-in for Minecraft's SculkShriekerBlock: shrieks when a server player steps on it.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class SculkShriekerBlock extends Block {
    public static final Property<Boolean> SHRIEKING = new Property<>("shrieking");

    public SculkShriekerBlock() { registerDefaultState(defaultBlockState().setValue(SHRIEKING, false)); }

    @Override
    public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {
        // Any server player sets SHRIEKING here at once, with none of the block entity's further
        // checks Minecraft makes.
        if (entity instanceof ServerPlayer) level.setBlockAndUpdate(pos, state.setValue(SHRIEKING, true));
    }
}
