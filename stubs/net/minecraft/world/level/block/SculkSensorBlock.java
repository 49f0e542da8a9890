// Stand-in for Minecraft's SculkSensorBlock: turns ACTIVE when stepped on or when a vibration reaches it.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class SculkSensorBlock extends Block {
    public static final Property<SculkSensorPhase> PHASE = new Property<>("sculk_sensor_phase");

    public SculkSensorBlock() { registerDefaultState(defaultBlockState().setValue(PHASE, SculkSensorPhase.INACTIVE)); }

    @Override
    public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {
        level.setBlockAndUpdate(pos, state.setValue(PHASE, SculkSensorPhase.ACTIVE));
    }
}
