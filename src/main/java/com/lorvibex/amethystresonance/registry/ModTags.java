/*
 * Defines tag keys for blocks and items, mostly in the mod's namespace plus the shared c:gems tag.
 * The keys only name tags, and their members are loaded from tag data. REPAIRS_RESONANT is the
 * repair tag for both the Resonant tool and armor materials.
 */
package com.lorvibex.amethystresonance.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class ModTags {

    /** Crystal blocks. */
    public static final TagKey<Block> CRYSTAL_BLOCKS = TagKey.create(
            Registries.BLOCK, Identifier.fromNamespaceAndPath("amethyst_resonance", "crystal_blocks"));

    /** Resonant armor pieces. */
    public static final TagKey<Item> RESONANT_ARMOR_ITEMS = TagKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("amethyst_resonance", "resonant_armor"));

    /** Repair material of the Resonant tool/armor tiers. */
    public static final TagKey<Item> REPAIRS_RESONANT = TagKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("amethyst_resonance", "repairs_resonant"));

    /** Common tag c:gems. */
    public static final TagKey<Item> C_GEMS = TagKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath("c", "gems"));

    /**
     * The class has no instances and only holds constants.
     */
    private ModTags() {}
}
