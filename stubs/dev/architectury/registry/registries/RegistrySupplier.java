// Stand-in for Architectury API's RegistrySupplier: answers its entry from the game registry.
package dev.architectury.registry.registries;

import java.util.function.*;

public interface RegistrySupplier<T> extends Supplier<T> {}
