// Stand-in for Minecraft's ServerLevel: a vibration that gets through activates every sculk sensor within 8 blocks.
package net.minecraft.server.level;

import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.gameevent.*;
import net.minecraft.world.phys.*;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) { this.server = server; }

    public MinecraftServer getServer() { return server; }

    @Override
    public void gameEvent(Holder<GameEvent> event, Vec3 pos, GameEvent.Context context) {
        // Unlike the game, this ignores the event and its context, wool blocking and travel time,
        // so sensors switch at once.
        blocks.replaceAll((at, state) -> state.getBlock() instanceof SculkSensorBlock
                && Vec3.atCenterOf(at).distanceTo(pos) <= 8
                ? state.setValue(SculkSensorBlock.PHASE, SculkSensorPhase.ACTIVE) : state);
    }
}
