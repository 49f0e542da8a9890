// Stand-in for Minecraft's GameEvent.
package net.minecraft.world.level.gameevent;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;

public final class GameEvent {
    public static final Holder<GameEvent> STEP = register();
    public static final Holder<GameEvent> BLOCK_DESTROY = register();

    /**
     * Registers nothing, unlike Minecraft; the holder just returns the event.
     */
    private static Holder<GameEvent> register() {
        GameEvent event = new GameEvent();
        return () -> event;
    }

    public record Context(Entity sourceEntity) {
        public static Context of(Entity source) { return new Context(source); }
    }
}
