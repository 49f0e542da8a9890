/*
 * Registers one data component type in the mod's namespace: a flag with no payload whose presence
 * on an item stack is the whole signal. It is stored with the stack and sent to clients, but it
 * exists in the registry only after register() runs.
 */
package com.lorvibex.amethystresonance.registry;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.util.Unit;

/** Custom item data components. */
public final class ModComponents {

    public static final DeferredRegister<DataComponentType<?>> COMPONENTS =
            DeferredRegister.create("amethyst_resonance", Registries.DATA_COMPONENT_TYPE);

    /** Marker component without data; saved with the stack and synced to clients. */
    public static final RegistrySupplier<DataComponentType<Unit>> RESONANT = COMPONENTS.register(
            "resonant",
            () -> DataComponentType.<Unit>builder()
                    .persistent(Unit.CODEC)
                    .networkSynchronized(StreamCodec.unit(Unit.INSTANCE))
                    .build());

    private ModComponents() {}

    public static void register() {
        // Entries declared above are only queued, and this call submits them, so it must run
        // during mod setup before RESONANT is read.
        COMPONENTS.register();
    }
}
