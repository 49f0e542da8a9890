// Stand-in for Architectury API's BlockEvent.
package dev.architectury.event.events.common;

import dev.architectury.event.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public interface BlockEvent {
    Event<Break> BREAK = new Event<>();

    interface Break {
        /**
         * Architectury's version also takes a trailing xp argument.
         */
        EventResult breakBlock(Level level, BlockPos pos, BlockState state, ServerPlayer player);
    }
}
