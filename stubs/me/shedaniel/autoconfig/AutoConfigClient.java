// Stand-in for Cloth Config's AutoConfigClient: a plain config screen that returns to its parent.
package me.shedaniel.autoconfig;

import java.util.function.*;

import me.shedaniel.autoconfig.annotation.*;

import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;

public final class AutoConfigClient {
    public static Supplier<Screen> getConfigScreen(Class<? extends ConfigData> configClass, Screen parent) {
        String name = configClass.getAnnotation(Config.class).name();
        // A bare screen with no option entries, unlike Cloth Config's built screen.
        return () -> new ConfigScreen(Component.translatable("text.autoconfig." + name + ".title"), parent);
    }

    public static final class ConfigScreen extends Screen {
        public final Screen parent;

        ConfigScreen(Component title, Screen parent) {
            super(title);
            this.parent = parent;
        }
    }
}
