// Stand-in for Minecraft's ServerPlayer: always in survival, as the stand-in has no other mode.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);

    public ServerPlayer(ServerLevel level) { super(level); }

    public boolean setGameMode(GameType gameType) { return true; }
}
