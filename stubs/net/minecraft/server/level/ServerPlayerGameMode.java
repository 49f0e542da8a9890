// Stand-in for Minecraft's ServerPlayerGameMode: a block break fires BlockEvent.BREAK, then clears the block.
package net.minecraft.server.level;

import dev.architectury.event.events.common.*;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class ServerPlayerGameMode {
    private final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

    public boolean destroyBlock(BlockPos pos) {
        Level level = player.level();
        BlockState state = level.getBlockState(pos);
        // Listener results are ignored here, so a cancelled break still clears the block.
        BlockEvent.BREAK.listeners().forEach(listener -> listener.breakBlock(level, pos, state, player));
        return level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
    }
}
