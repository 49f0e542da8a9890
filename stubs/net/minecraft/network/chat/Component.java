// Stand-in for Minecraft's Component: translatable text, translated from the en_us files under assets/.
package net.minecraft.network.chat;

import com.google.gson.*;

import java.nio.charset.*;
import java.util.*;

import net.minecraft.*;
import standin.*;

public class Component {
    private static Map<String, Object> language;
    private final String key;

    private Component(String key) { this.key = key; }

    public static Component translatable(String key) { return new Component(key); }

    /**
     * The format is dropped here; the game applies it to the text's style.
     */
    public Component withStyle(ChatFormatting format) { return this; }

    public String getString() {
        if (language == null) {
            language = new HashMap<>();
            Launcher.resources("assets", "[^/]+/lang/en_us\\.json").forEach(file -> language.putAll(
                    new Gson().fromJson(new String(file.getValue(), StandardCharsets.UTF_8), Map.class)));
        }
        return language.getOrDefault(key, key).toString();
    }
}
