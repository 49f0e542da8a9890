/*
 * Declares the mod's items as lazily built suppliers in one deferred item register: a crystal, a
 * smithing template, five tools and four armor pieces. Each supplier builds its Item.Properties
 * through props, so the item's key matches its register name. When a supplier runs, it reads its
 * stats from ModMaterials. No item is constructed or registered until register() submits the queue
 * during setup.
 */
package com.lorvibex.amethystresonance.registry;

import com.lorvibex.amethystresonance.item.ResonantAxeItem;
import com.lorvibex.amethystresonance.item.ResonantHoeItem;
import com.lorvibex.amethystresonance.item.ResonantPickaxeItem;
import com.lorvibex.amethystresonance.item.ResonantShovelItem;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SmithingTemplateItem;
import net.minecraft.world.item.equipment.ArmorType;

/**
 * All mod items. Every item carries an explicit ResourceKey id via {@link #props(String)}.
 */
public final class ModItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create("amethyst_resonance", Registries.ITEM);

    /**
     * Sets the item key in the mod namespace, so props("resonant_axe") gives
     * amethyst_resonance:resonant_axe. Each call site passes the same string as its register name,
     * and a different string would give the item a key unlike its registry entry.
     */
    private static Item.Properties props(String id) {
        return new Item.Properties().setId(ResourceKey.create(Registries.ITEM,
                Identifier.fromNamespaceAndPath("amethyst_resonance", id)));
    }

    public static final RegistrySupplier<Item> RESONANT_CRYSTAL = ITEMS.register(
            "resonant_crystal",
            () -> new Item(props("resonant_crystal")));

    /**
     * The first two texts are shown in blue, then come the two slot descriptions. The empty base
     * slot cycles the four armor slot icons, and the addition slot shows an amethyst shard icon.
     */
    public static final RegistrySupplier<Item> RESONANCE_UPGRADE_TEMPLATE = ITEMS.register(
            "resonance_upgrade_smithing_template",
            () -> new SmithingTemplateItem(
                    Component.translatable("item.amethyst_resonance.smithing_template.applies_to")
                            .withStyle(ChatFormatting.BLUE),
                    Component.translatable("item.amethyst_resonance.smithing_template.ingredients")
                            .withStyle(ChatFormatting.BLUE),
                    Component.translatable("item.amethyst_resonance.smithing_template.base_slot_description"),
                    Component.translatable("item.amethyst_resonance.smithing_template.additions_slot_description"),
                    List.of(
                            Identifier.withDefaultNamespace("container/slot/helmet"),
                            Identifier.withDefaultNamespace("container/slot/chestplate"),
                            Identifier.withDefaultNamespace("container/slot/leggings"),
                            Identifier.withDefaultNamespace("container/slot/boots")),
                    List.of(Identifier.withDefaultNamespace("container/slot/amethyst_shard")),
                    props("resonance_upgrade_smithing_template")));

    // --- tools ---
    public static final RegistrySupplier<Item> RESONANT_SWORD = ITEMS.register(
            "resonant_sword",
            () -> new Item(props("resonant_sword").sword(ModMaterials.RESONANT_TOOL, 3, -2.4f)));

    /**
     * Like the sword above, the pickaxe gets its attributes from Properties. The damage argument
     * is added to the material's 2.5 bonus (1 + 2.5 = 3.5), and -2.8 is added to the player's base
     * attack speed of 4, giving 1.2.
     */
    public static final RegistrySupplier<Item> RESONANT_PICKAXE = ITEMS.register(
            "resonant_pickaxe",
            () -> new ResonantPickaxeItem(props("resonant_pickaxe").pickaxe(ModMaterials.RESONANT_TOOL, 1f, -2.8f)));

    /**
     * The axe, shovel and hoe pass the material, two float values and the properties straight to
     * their own item classes instead of to a Properties helper.
     */
    public static final RegistrySupplier<Item> RESONANT_AXE = ITEMS.register(
            "resonant_axe",
            () -> new ResonantAxeItem(ModMaterials.RESONANT_TOOL, 5f, -3f, props("resonant_axe")));

    public static final RegistrySupplier<Item> RESONANT_SHOVEL = ITEMS.register(
            "resonant_shovel",
            () -> new ResonantShovelItem(ModMaterials.RESONANT_TOOL, 1.5f, -3f, props("resonant_shovel")));

    public static final RegistrySupplier<Item> RESONANT_HOE = ITEMS.register(
            "resonant_hoe",
            () -> new ResonantHoeItem(ModMaterials.RESONANT_TOOL, -3f, 0f, props("resonant_hoe")));

    // --- armor ---
    public static final RegistrySupplier<Item> RESONANT_HELMET = ITEMS.register(
            "resonant_helmet",
            () -> new Item(props("resonant_helmet").humanoidArmor(ModMaterials.RESONANT_ARMOR, ArmorType.HELMET)));

    /**
     * humanoidArmor takes each piece's defense from the material's map and its durability as the
     * piece type's base times the multiplier of 24: here 7 defense and 16 × 24 = 384 durability.
     */
    public static final RegistrySupplier<Item> RESONANT_CHESTPLATE = ITEMS.register(
            "resonant_chestplate",
            () -> new Item(props("resonant_chestplate").humanoidArmor(ModMaterials.RESONANT_ARMOR, ArmorType.CHESTPLATE)));

    public static final RegistrySupplier<Item> RESONANT_LEGGINGS = ITEMS.register(
            "resonant_leggings",
            () -> new Item(props("resonant_leggings").humanoidArmor(ModMaterials.RESONANT_ARMOR, ArmorType.LEGGINGS)));

    /**
     * Following the same rule, the boots get 2 defense and 13 × 24 = 312 durability.
     */
    public static final RegistrySupplier<Item> RESONANT_BOOTS = ITEMS.register(
            "resonant_boots",
            () -> new Item(props("resonant_boots").humanoidArmor(ModMaterials.RESONANT_ARMOR, ArmorType.BOOTS)));

    private ModItems() {}

    public static void register() {
        // Submits every queued supplier to the item registry; the RegistrySupplier fields above
        // hold no item until this has run.
        ITEMS.register();
    }
}
