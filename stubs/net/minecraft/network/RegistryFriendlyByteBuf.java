// Stand-in for Minecraft's RegistryFriendlyByteBuf.
package net.minecraft.network;

import io.netty.buffer.*;

import net.minecraft.core.*;

public class RegistryFriendlyByteBuf {
    /**
     * Both arguments are dropped, where the game wraps the given buffer.
     */
    public RegistryFriendlyByteBuf(ByteBuf source, RegistryAccess registryAccess) {}
}
