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
    private final Map<TagKey<T>, Optional<List<Identifier>>> tags = new HashMap<>();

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

    /** Every data/<namespace>/tags/<registry>/<path>.json on the class path, merged; read once per tag. */
    public Optional<HolderSet.Named<T>> get(TagKey<T> tag) {
        return tags.computeIfAbsent(tag, this::readTag).map(ids -> new HolderSet.Named<>(tag,
                ids.stream().map(entries::get).filter(Objects::nonNull).toList()));
    }

    /** The ids only: a vanilla entry the stand-in registers later still counts. */
    private Optional<List<Identifier>> readTag(TagKey<T> tag) {
        var files = Launcher.resources("data/" + tag.location().namespace() + "/tags/" + key.location().path(),
                Pattern.quote(tag.location().path() + ".json"));
        List<Identifier> ids = new ArrayList<>();
        for (var file : files) {
            String json = new String(file.getValue(), StandardCharsets.UTF_8);
            // Unlike the game, entries that name another tag with # are not expanded and match no
            // entry, so they drop out. A replace flag is ignored, and the values from every file
            // are added together.
            for (JsonElement id : JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("values")) {
                ids.add(Identifier.parse(id.getAsString()));
            }
        }
        return files.isEmpty() ? Optional.empty() : Optional.of(ids);
    }
}
