// Stand-in for Architectury API's DeferredRegister: queues entries until register() puts them into the game registry.
package dev.architectury.registry.registries;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class DeferredRegister<T> {
    private final String modId;
    private final ResourceKey<Registry<T>> key;
    private final Map<Identifier, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(String modId, ResourceKey<Registry<T>> key) {
        this.modId = modId;
        this.key = key;
    }

    public static <T> DeferredRegister<T> create(String modId, ResourceKey<Registry<T>> key) {
        return new DeferredRegister<>(modId, key);
    }

    @SuppressWarnings("unchecked")
    public <R extends T> RegistrySupplier<R> register(String name, Supplier<? extends R> supplier) {
        Identifier id = Identifier.fromNamespaceAndPath(modId, name);
        entries.put(id, supplier);
        return () -> (R) registry().getValue(id);
    }

    /**
     * Registers every queued entry at once, in queue order; unlike Architectury, an entry queued
     * after this call is never registered.
     */
    public void register() { entries.forEach((id, supplier) -> Registry.register(registry(), id, supplier.get())); }

    @SuppressWarnings("unchecked")
    private Registry<T> registry() { return (Registry<T>) BuiltInRegistries.REGISTRY.getValue(key.location()); }
}
