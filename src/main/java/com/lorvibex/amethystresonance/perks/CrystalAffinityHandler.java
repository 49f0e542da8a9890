/*
 * Registers a block-break listener that, on the server only, adds extra amethyst shards when a
 * resonant pickaxe without Silk Touch breaks an amethyst cluster. The yes/no and the count come
 * from PerkLogic.bonusShards, with config read fresh on each break, and the listener always passes
 * so the normal break and drops still happen.
 */
package com.lorvibex.amethystresonance.perks;

import com.lorvibex.amethystresonance.config.ARConfig;
import com.lorvibex.amethystresonance.item.ResonantPickaxeItem;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.BlockEvent;

import me.shedaniel.autoconfig.AutoConfig;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/** Crystal Affinity wiring — the pickaxe part is the block tag; this owns the bonus drop. */
public final class CrystalAffinityHandler {
    private CrystalAffinityHandler() {}

    public static void register() {
        BlockEvent.BREAK.register((level, pos, state, player) -> {
            // Breaks with no player are skipped, and so is the client side, so the shards spawn
            // only once and only on the server.
            if (player == null || level.isClientSide()) return EventResult.pass();
            ARConfig cfg = AutoConfig.getConfigHolder(ARConfig.class).getConfig();
            ItemStack tool = player.getMainHandItem();
            // Any Silk Touch level above zero counts, and it turns the perk off for this break.
            boolean silk = EnchantmentHelper.getItemEnchantmentLevel(
                    level.registryAccess()
                            .lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(Enchantments.SILK_TOUCH),
                    tool) != 0;
            // Example: perk on, no Silk Touch, resonant pickaxe, cluster and bonusShardDrops 3
            // gives 3. A negative config value gives 0.
            int bonus = PerkLogic.bonusShards(cfg.crystalAffinity && !silk,
                    tool.getItem() instanceof ResonantPickaxeItem,
                    state.is(Blocks.AMETHYST_CLUSTER), cfg.bonusShardDrops);
            if (bonus > 0) {
                Block.popResource(level, pos, new ItemStack(Items.AMETHYST_SHARD, bonus));
            }
            // Passing keeps the vanilla break and its own drops going. The bonus is only added on
            // top.
            return EventResult.pass();
        });
    }
}
