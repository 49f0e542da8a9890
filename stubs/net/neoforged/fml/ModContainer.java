// Stand-in for NeoForge's ModContainer: keeps the extension points registered on it.
package net.neoforged.fml;

import java.util.*;

public class ModContainer {
    private final Map<Class<?>, Object> extensionPoints = new HashMap<>();

    public ModContainer(String modId) {}

    public <T> void registerExtensionPoint(Class<T> type, T extensionPoint) { extensionPoints.put(type, extensionPoint); }

    public <T> Optional<T> getCustomExtension(Class<T> type) { return Optional.ofNullable(type.cast(extensionPoints.get(type))); }
}
