/*
 * Supplies item model definitions to Fabric's data generator. The generator hands its item model
 * collector to generateItemModels, which pairs each mod item, fetched through ModItems at
 * generation time, with one of two model templates. Block state generation is left empty.
 */
package com.lorvibex.amethystresonance.fabric.datagen;

import com.lorvibex.amethystresonance.registry.ModItems;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricModelProvider;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_4943;

public class ARModelProvider extends FabricModelProvider {

    public ARModelProvider(FabricDataOutput output) { super(output); }

    /**
     * Empty on purpose, so this provider writes no block state or block model files.
     */
    @Override public void generateBlockStateModels(class_4910 gen) {}

    @Override
    public void generateItemModels(class_4915 gen) {
        // field_22938 is the flat item template, field_22939 the handheld one
        gen.method_25733(ModItems.RESONANT_CRYSTAL.get(), class_4943.field_22938);
        // The five tools share the second template, while the crystal, the four armour pieces and
        // the upgrade template use the first.
        gen.method_25733(ModItems.RESONANT_SWORD.get(),       class_4943.field_22939);
        gen.method_25733(ModItems.RESONANT_PICKAXE.get(),     class_4943.field_22939);
        gen.method_25733(ModItems.RESONANT_AXE.get(),         class_4943.field_22939);
        gen.method_25733(ModItems.RESONANT_SHOVEL.get(),      class_4943.field_22939);
        gen.method_25733(ModItems.RESONANT_HOE.get(),         class_4943.field_22939);
        gen.method_25733(ModItems.RESONANT_HELMET.get(),      class_4943.field_22938);
        gen.method_25733(ModItems.RESONANT_CHESTPLATE.get(),  class_4943.field_22938);
        gen.method_25733(ModItems.RESONANT_LEGGINGS.get(),    class_4943.field_22938);
        gen.method_25733(ModItems.RESONANT_BOOTS.get(),       class_4943.field_22938);
        // Each item gets exactly one call, so an item left off this list gets no generated model.
        gen.method_25733(ModItems.RESONANCE_UPGRADE_TEMPLATE.get(), class_4943.field_22938);
    }
}
