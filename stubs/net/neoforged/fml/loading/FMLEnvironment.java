// Stand-in for NeoForge's FMLEnvironment.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.*;

public final class FMLEnvironment {
    /**
     * Launcher.boot assigns this per side, while NeoForge's loader fixes the value itself.
     */
    public static Dist dist = Dist.CLIENT;

    public static Dist getDist() { return dist; }
}
