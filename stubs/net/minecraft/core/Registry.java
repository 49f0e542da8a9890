// Stand-in for Minecraft's Registry: ids to values, with tags read from the data files on the class path.
package net.minecraft.core;

import com.google.gson.*;

import java.nio.charset.*;
import java.util.*;
import java.util.regex.*;

import net.minecraft.resources.*;
import net.minecraft.tags.*;
import standin.*;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, T> entries = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        if (registry.entries.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate " + id);
        return value;
    }

    public boolean containsKey(Identifier id) { return entries.containsKey(id); }

    public T getValue(Identifier id) { return entries.get(id); }

    public Set<Identifier> keySet() { return entries.keySet(); }

    public Holder<T> wrapAsHolder(T value) { return () -> value; }

    public Holder.Reference<T> getOrThrow(ResourceKey<T> id) {
        T value = entries.get(id.location());
        if (value == null) throw new IllegalStateException("Missing " + id.location());
        return new Holder.Reference<>(id, value);
    }

    /** Every data/<namespace>/tags/<registry>/<path>.json on the class path, merged. */
    public Optional<HolderSet.Named<T>> get(TagKey<T> tag) {
        var files = Launcher.resources("data/" + tag.location().namespace() + "/tags/" + key.location().path(),
                Pattern.quote(tag.location().path() + ".json"));
        List<T> members = new ArrayList<>();
        for (var file : files) {
            String json = new String(file.getValue(), StandardCharsets.UTF_8);
            for (JsonElement id : JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("values")) {
                T value = entries.get(Identifier.parse(id.getAsString()));
                if (value != null) members.add(value);
            }
        }
        return files.isEmpty() ? Optional.empty() : Optional.of(new HolderSet.Named<>(tag, members));
    }
}
