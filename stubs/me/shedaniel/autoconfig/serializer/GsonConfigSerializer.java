// Stand-in for Cloth Config's GsonConfigSerializer: <game dir>/config/<name>.json, written with the defaults when missing.
package me.shedaniel.autoconfig.serializer;

import com.google.gson.*;

import java.io.*;
import java.nio.file.*;

import me.shedaniel.autoconfig.*;
import me.shedaniel.autoconfig.annotation.*;

public class GsonConfigSerializer<T extends ConfigData> implements ConfigSerializer<T> {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final Class<T> configClass;
    private final Path file;

    public GsonConfigSerializer(Config definition, Class<T> configClass) {
        this.configClass = configClass;
        // The game dir is run/ under the working dir unless the gameDir property names another.
        this.file = Path.of(System.getProperty("gameDir", "run"), "config", definition.name() + ".json");
    }

    @Override
    public void serialize(T config) {
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(config));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public T deserialize() {
        try {
            if (Files.exists(file)) return GSON.fromJson(Files.readString(file), configClass);
            T defaults = configClass.getConstructor().newInstance();
            serialize(defaults);
            return defaults;
        } catch (IOException | ReflectiveOperationException e) {
            // Cloth Config reports such failures as SerializationException instead.
            throw new IllegalStateException(e);
        }
    }
}
