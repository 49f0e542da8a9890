package com.lorvibex.amethystresonance.registry;

import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.item.equipment.EquipmentAssets;

/** Tool tier + armor material for the Resonant gear. */
public final class ModMaterials {

    /**
     * Holds constants only.
     */
    private ModMaterials() {}

    /** Equipment asset of the Resonant armor set. */
    public static final ResourceKey<EquipmentAsset> RESONANT_EQUIPMENT_ASSET = ResourceKey.create(
            EquipmentAssets.ROOT_ID,
            Identifier.fromNamespaceAndPath("amethyst_resonance", "resonant"));

    /** Durability multiplier of the Resonant armor material. */
    public static final int ARMOR_DURABILITY_MULTIPLIER = 24;

    /**
     * With diamond's incorrect-block tag it mines exactly what diamond mines. 800 uses per tool;
     * gear is repaired with items in REPAIRS_RESONANT.
     */
    public static final ToolMaterial RESONANT_TOOL = new ToolMaterial(
            BlockTags.INCORRECT_FOR_DIAMOND_TOOL, // tier: anything diamond can mine
            800,                                  // durability
            7.0f,                                 // mining speed
            2.5f,                                 // attack damage bonus
            22,                                   // enchantability
            ModTags.REPAIRS_RESONANT);

    /**
     * Uses RESONANT_EQUIPMENT_ASSET during static init, so that field must stay above this one.
     * Durability is 24 × base per piece, e.g. helmet 24 × 11 = 264. The set's defense totals 3 + 7
     * + 5 + 2 = 17.
     */
    public static final ArmorMaterial RESONANT_ARMOR = new ArmorMaterial(
            ARMOR_DURABILITY_MULTIPLIER,
            Map.of(
                    ArmorType.HELMET, 3,
                    ArmorType.CHESTPLATE, 7,
                    ArmorType.LEGGINGS, 5,
                    ArmorType.BOOTS, 2),
            22, // enchantability
            BuiltInRegistries.SOUND_EVENT.wrapAsHolder(SoundEvents.AMETHYST_BLOCK_CHIME),
            1.0f, // toughness
            0.0f, // knockback resistance
            ModTags.REPAIRS_RESONANT,
            RESONANT_EQUIPMENT_ASSET);

    /** Nothing to register; calling this only makes the class load. */
    public static void register() {
    }
}
