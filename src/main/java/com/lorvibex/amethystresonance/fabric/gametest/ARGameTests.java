/*
 * Registers Fabric game tests that check the mod's items, tools, armor and smithing infusion
 * inside a live test world. Most tests build a tiny scene at positions relative to the test
 * structure, equip a mock player, trigger a block break, step or game event, then assert block
 * state, dropped items or values. Several tests come in pairs: one with resonant gear and one
 * vanilla or bare control with the same setup. Together the pairs show that the effect comes from
 * the mod and not from the scene. The infusion tests query the server's recipe manager directly,
 * and one of them flips a shared config flag and restores it.
 */
package com.lorvibex.amethystresonance.fabric.gametest;

import com.lorvibex.amethystresonance.config.ARConfig;
import com.lorvibex.amethystresonance.item.CrystalAffinity;
import com.lorvibex.amethystresonance.registry.ModComponents;
import com.lorvibex.amethystresonance.registry.ModItems;

import io.netty.buffer.Unpooled;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.fabric.api.gametest.v1.GameTest;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SculkSensorBlock;
import net.minecraft.world.level.block.SculkShriekerBlock;
import net.minecraft.world.level.block.state.properties.SculkSensorPhase;
import net.minecraft.world.level.gameevent.GameEvent;

public class ARGameTests {
    @GameTest
    public void allItemsRegistered(GameTestHelper helper) {
        // Paths under the mod namespace; all eleven must resolve in the item registry for the test
        // to pass.
        String[] ids = {"resonant_crystal", "resonant_sword", "resonant_pickaxe", "resonant_axe",
                "resonant_shovel", "resonant_hoe", "resonant_helmet", "resonant_chestplate",
                "resonant_leggings", "resonant_boots", "resonance_upgrade_smithing_template"};
        for (String id : ids) {
            if (!BuiltInRegistries.ITEM.containsKey(Identifier.fromNamespaceAndPath("amethyst_resonance", id))) {
                // fail throws, so the first missing id ends the test and later ids are not
                // checked.
                helper.fail("missing item: " + id);
            }
        }
        helper.succeed();
    }

    @GameTest
    public void resonantPickaxeDropsBonusShard(GameTestHelper helper) {
        BlockPos pos = new BlockPos(1, 2, 1);
        helper.setBlock(pos, Blocks.AMETHYST_CLUSTER);
        // A server-side player is needed here because destroyBlock runs through its gameMode.
        // Survival mode keeps drops enabled, which creative mode would skip.
        ServerPlayer player = helper.makeMockServerPlayerInLevel();
        player.setGameMode(GameType.SURVIVAL);
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.RESONANT_PICKAXE.get()));
        // The helper works in structure-relative coordinates, while gameMode needs a world
        // position, so pos is converted with absolutePos.
        player.gameMode.destroyBlock(helper.absolutePos(pos));
        // Drops appear as item entities, so counting waits five ticks instead of reading them in
        // the same tick.
        helper.runAfterDelay(5, () -> {
            // The 3 is the search radius around pos. Five shards are expected here against four
            // for the diamond pickaxe in the control test below, so the resonant pickaxe must add
            // exactly one shard.
            helper.assertItemEntityCountIs(Items.AMETHYST_SHARD, pos, 3, 5);
            helper.succeed();
        });
    }

    @GameTest
    public void ordinaryPickaxeDropsVanillaShards(GameTestHelper helper) {
        BlockPos pos = new BlockPos(1, 2, 1);
        helper.setBlock(pos, Blocks.AMETHYST_CLUSTER);
        ServerPlayer player = helper.makeMockServerPlayerInLevel();
        player.setGameMode(GameType.SURVIVAL);
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.DIAMOND_PICKAXE));
        player.gameMode.destroyBlock(helper.absolutePos(pos));
        helper.runAfterDelay(5, () -> {
            // Control for the test above: the same cluster and setup with a vanilla pickaxe must
            // give four shards, so an extra shard there comes only from the resonant pickaxe.
            helper.assertItemEntityCountIs(Items.AMETHYST_SHARD, pos, 3, 4);
            helper.succeed();
        });
    }

    @GameTest
    public void fullSetHidesFromSculkSensor(GameTestHelper helper) {
        BlockPos sensor = new BlockPos(1, 2, 1);
        helper.setBlock(sensor, Blocks.SCULK_SENSOR);

        // All four armor slots are filled because the muffling is only claimed for the full set.
        Player player = helper.makeMockPlayer(GameType.SURVIVAL);
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.RESONANT_HELMET.get()));
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ModItems.RESONANT_CHESTPLATE.get()));
        player.setItemSlot(EquipmentSlot.LEGS, new ItemStack(ModItems.RESONANT_LEGGINGS.get()));
        player.setItemSlot(EquipmentSlot.FEET, new ItemStack(ModItems.RESONANT_BOOTS.get()));

        // With the full set, GameEvent.STEP is not relayed to sensors. The
        // source is 2 blocks from the sensor, so only muffling keeps it inactive.
        helper.getLevel().gameEvent(
                player, GameEvent.STEP, helper.absolutePos(new BlockPos(3, 2, 1)));

        // A negative check cannot poll for success, so the test waits a fixed 20 ticks and then
        // requires the sensor to still be inactive.
        helper.runAfterDelay(20, () -> {
            helper.assertBlockProperty(sensor, SculkSensorBlock.PHASE, SculkSensorPhase.INACTIVE);
            helper.succeed();
        });
    }

    @GameTest
    public void unarmoredPlayerTriggersSculkSensor(GameTestHelper helper) {
        BlockPos sensor = new BlockPos(1, 2, 1);
        helper.setBlock(sensor, Blocks.SCULK_SENSOR);

        Player player = helper.makeMockPlayer(GameType.SURVIVAL);
        // Control for the armored test above: the same STEP at the same spot, with no armor.
        helper.getLevel().gameEvent(
                player, GameEvent.STEP, helper.absolutePos(new BlockPos(3, 2, 1)));

        // succeedWhen retries the assertion each tick until it holds or the test times out, so the
        // test passes once the vibration reaches the sensor.
        helper.succeedWhen(() -> helper.assertBlockProperty(
                sensor, SculkSensorBlock.PHASE, SculkSensorPhase.ACTIVE));
    }

    @GameTest
    public void fullSetMufflesWardenAnger(GameTestHelper helper) {
        // The warden only supplies an anger manager here; the test never relies on its behaviour
        // in the world.
        var warden = helper.spawn(
                net.minecraft.world.entity.EntityType.WARDEN, new BlockPos(1, 2, 1));

        Player armored = helper.makeMockPlayer(GameType.SURVIVAL);
        armored.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.RESONANT_HELMET.get()));
        armored.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ModItems.RESONANT_CHESTPLATE.get()));
        armored.setItemSlot(EquipmentSlot.LEGS, new ItemStack(ModItems.RESONANT_LEGGINGS.get()));
        armored.setItemSlot(EquipmentSlot.FEET, new ItemStack(ModItems.RESONANT_BOOTS.get()));
        Player bare = helper.makeMockPlayer(GameType.SURVIVAL);

        // Both players get the same raw increase of 40, so the two stored values can be compared
        // directly.
        warden.getAngerManagement().increaseAnger(armored, 40);
        warden.getAngerManagement().increaseAnger(bare, 40);

        // The same anger increase is reduced for the armored player and kept in full for the bare one.
        helper.assertValueEqual(warden.getAngerManagement().getActiveAnger(armored), 16, "muffled anger");
        // The bare player keeps the full 40, which shows that the reduction applies only to the
        // armored player.
        helper.assertValueEqual(warden.getAngerManagement().getActiveAnger(bare), 40, "bare anger");
        helper.succeed();
    }

    @GameTest
    public void resonantDiggersAreFastOnCrystalBlocks(GameTestHelper helper) {
        net.minecraft.world.level.block.state.BlockState crystal =
                Blocks.AMETHYST_BLOCK.defaultBlockState();
        net.minecraft.world.item.Item[] diggers = {
                ModItems.RESONANT_PICKAXE.get(), ModItems.RESONANT_AXE.get(),
                ModItems.RESONANT_SHOVEL.get(), ModItems.RESONANT_HOE.get()
        };
        for (net.minecraft.world.item.Item digger : diggers) {
            // Each digger is checked on the same amethyst block state.
            float speed = new ItemStack(digger).getDestroySpeed(crystal);
            // The check uses exact float equality, so each digger must report exactly
            // CRYSTAL_SPEED on amethyst blocks.
            helper.assertTrue(speed == CrystalAffinity.CRYSTAL_SPEED,
                    digger + " destroySpeed on crystal was " + speed);
        }
        helper.succeed();
    }

    @GameTest
    public void fullSetSteppingOnSensorStaysSilent(GameTestHelper helper) {
        BlockPos sensorPos = new BlockPos(1, 2, 1);
        // A shrieker is placed next to the sensor so the test also checks that neither block
        // reacts to the step.
        BlockPos shriekerPos = new BlockPos(2, 2, 1);
        helper.setBlock(sensorPos, Blocks.SCULK_SENSOR);
        helper.setBlock(shriekerPos, Blocks.SCULK_SHRIEKER);

        Player player = helper.makeMockPlayer(GameType.SURVIVAL);
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.RESONANT_HELMET.get()));
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ModItems.RESONANT_CHESTPLATE.get()));
        player.setItemSlot(EquipmentSlot.LEGS, new ItemStack(ModItems.RESONANT_LEGGINGS.get()));
        player.setItemSlot(EquipmentSlot.FEET, new ItemStack(ModItems.RESONANT_BOOTS.get()));

        // Place the player on the sensor and step on it directly.
        BlockPos abs = helper.absolutePos(sensorPos);
        net.minecraft.world.level.block.state.BlockState state =
                helper.getLevel().getBlockState(abs);
        // The player is placed at the block's centre so the step comes from the sensor itself and
        // not from some distance away.
        player.setPos(abs.getX() + 0.5, abs.getY() + 0.5, abs.getZ() + 0.5);
        // Calling stepOn directly runs the block's own step handling without simulating movement,
        // so the test does not depend on tick timing or collision.
        state.getBlock().stepOn(helper.getLevel(), abs, state, player);

        helper.runAfterDelay(20, () -> {
            helper.assertBlockProperty(sensorPos, SculkSensorBlock.PHASE, SculkSensorPhase.INACTIVE);
            helper.assertBlockProperty(shriekerPos, SculkShriekerBlock.SHRIEKING, false);
            helper.succeed();
        });
    }

    /**
     * Control for the test above: the same direct step with no armor must activate the sensor.
     */
    @GameTest
    public void barePlayerSteppingOnSensorTriggersIt(GameTestHelper helper) {
        BlockPos sensorPos = new BlockPos(1, 2, 1);
        helper.setBlock(sensorPos, Blocks.SCULK_SENSOR);

        Player player = helper.makeMockPlayer(GameType.SURVIVAL);
        BlockPos abs = helper.absolutePos(sensorPos);
        net.minecraft.world.level.block.state.BlockState state =
                helper.getLevel().getBlockState(abs);
        player.setPos(abs.getX() + 0.5, abs.getY() + 0.5, abs.getZ() + 0.5);
        state.getBlock().stepOn(helper.getLevel(), abs, state, player);

        helper.succeedWhen(() -> helper.assertBlockProperty(
                sensorPos, SculkSensorBlock.PHASE, SculkSensorPhase.ACTIVE));
    }

    @GameTest
    public void fullSetSteppingOnShriekerStaysSilent(GameTestHelper helper) {
        BlockPos shriekerPos = new BlockPos(1, 2, 1);
        helper.setBlock(shriekerPos, Blocks.SCULK_SHRIEKER);

        // The shrieker test uses a server-side player where the sensor tests use a plain mock
        // player.
        ServerPlayer player = helper.makeMockServerPlayerInLevel();
        player.setGameMode(GameType.SURVIVAL);
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.RESONANT_HELMET.get()));
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ModItems.RESONANT_CHESTPLATE.get()));
        player.setItemSlot(EquipmentSlot.LEGS, new ItemStack(ModItems.RESONANT_LEGGINGS.get()));
        player.setItemSlot(EquipmentSlot.FEET, new ItemStack(ModItems.RESONANT_BOOTS.get()));

        BlockPos abs = helper.absolutePos(shriekerPos);
        net.minecraft.world.level.block.state.BlockState state =
                helper.getLevel().getBlockState(abs);
        // No position is set here; only the block's stepOn handling with this player is exercised.
        state.getBlock().stepOn(helper.getLevel(), abs, state, player);

        helper.runAfterDelay(20, () -> {
            helper.assertBlockProperty(shriekerPos, SculkShriekerBlock.SHRIEKING, false);
            helper.succeed();
        });
    }

    @GameTest
    public void resonantPickaxeMinesSilently(GameTestHelper helper) {
        BlockPos sensorPos = new BlockPos(1, 2, 1);
        // The event source is two blocks from the sensor, inside its range, so only muting can
        // keep the sensor inactive.
        BlockPos sourcePos = new BlockPos(3, 2, 1);
        helper.setBlock(sensorPos, Blocks.SCULK_SENSOR);

        Player player = helper.makeMockPlayer(GameType.SURVIVAL);
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.RESONANT_PICKAXE.get()));

        // With the resonant pickaxe in hand the BLOCK_DESTROY event is muted,
        // so the nearby sensor stays inactive.
        helper.getLevel().gameEvent(player, GameEvent.BLOCK_DESTROY, helper.absolutePos(sourcePos));

        helper.runAfterDelay(20, () -> {
            helper.assertBlockProperty(sensorPos, SculkSensorBlock.PHASE, SculkSensorPhase.INACTIVE);
            helper.succeed();
        });
    }

    @GameTest
    public void diamondPickaxeMiningTriggersSculkSensor(GameTestHelper helper) {
        BlockPos sensorPos = new BlockPos(1, 2, 1);
        BlockPos sourcePos = new BlockPos(3, 2, 1);
        helper.setBlock(sensorPos, Blocks.SCULK_SENSOR);

        Player player = helper.makeMockPlayer(GameType.SURVIVAL);
        // Control for the pickaxe test above: the same event held with a vanilla pickaxe must
        // reach the sensor.
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.DIAMOND_PICKAXE));

        helper.getLevel().gameEvent(player, GameEvent.BLOCK_DESTROY, helper.absolutePos(sourcePos));

        helper.succeedWhen(() -> helper.assertBlockProperty(
                sensorPos, SculkSensorBlock.PHASE, SculkSensorPhase.ACTIVE));
    }

    @GameTest
    public void infusedIronArmorHidesFromSensor(GameTestHelper helper) {
        BlockPos sensor = new BlockPos(1, 2, 1);
        helper.setBlock(sensor, Blocks.SCULK_SENSOR);

        Player player = helper.makeMockPlayer(GameType.SURVIVAL);
        net.minecraft.world.item.Item[] iron = {
                Items.IRON_HELMET, Items.IRON_CHESTPLATE,
                Items.IRON_LEGGINGS, Items.IRON_BOOTS
        };
        net.minecraft.world.entity.EquipmentSlot[] slots = {
                EquipmentSlot.HEAD, EquipmentSlot.CHEST,
                EquipmentSlot.LEGS, EquipmentSlot.FEET
        };
        // iron[i] and slots[i] are paired by index, so both arrays must keep the same order; 4 is
        // the length of both.
        for (int i = 0; i < 4; i++) {
            ItemStack piece = new ItemStack(iron[i]);
            // RESONANT holds Unit, so only the component's presence marks a piece as infused,
            // whatever item it is on.
            piece.set(ModComponents.RESONANT.get(), net.minecraft.util.Unit.INSTANCE);
            player.setItemSlot(slots[i], piece);
        }

        // A full infused-iron set counts as fully resonant through the
        // component, so STEP is not relayed. Source at distance 2 from the sensor.
        helper.getLevel().gameEvent(
                player, GameEvent.STEP, helper.absolutePos(new BlockPos(3, 2, 1)));

        helper.runAfterDelay(20, () -> {
            helper.assertBlockProperty(sensor, SculkSensorBlock.PHASE, SculkSensorPhase.INACTIVE);
            helper.succeed();
        });
    }

    @GameTest
    public void infusionRecipeAppliesComponent(GameTestHelper helper) {
        ItemStack enchantedHelmet = new ItemStack(Items.IRON_HELMET);
        // Protection II is added so that the enchantments lost check below has something to lose.
        enchantedHelmet.enchant(
                helper.getLevel().registryAccess()
                        .lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
                        .getOrThrow(Enchantments.PROTECTION), 2);

        // Template, base and addition follow the smithing input order: upgrade template, helmet,
        // resonant crystal.
        net.minecraft.world.item.crafting.SmithingRecipeInput input =
                new net.minecraft.world.item.crafting.SmithingRecipeInput(
                        new ItemStack(ModItems.RESONANCE_UPGRADE_TEMPLATE.get()),
                        enchantedHelmet,
                        new ItemStack(ModItems.RESONANT_CRYSTAL.get()));

        var match = helper.getLevel().getServer().getRecipeManager()
                .getRecipeFor(net.minecraft.world.item.crafting.RecipeType.SMITHING, input, helper.getLevel());
        // assertTrue throws on failure, so match.get() below runs only when a recipe matched.
        helper.assertTrue(match.isPresent(), "infusion recipe did not match");

        ItemStack result = match.get().value().assemble(input);
        helper.assertTrue(result.has(ModComponents.RESONANT.get()), "result missing resonant component");
        // Infusion must keep the base item and add the component; it must not turn the helmet into
        // a different item.
        helper.assertTrue(result.is(Items.IRON_HELMET), "result changed item type");
        helper.assertTrue(!result.getEnchantments().isEmpty(), "enchantments were lost");
        helper.succeed();
    }

    @GameTest
    public void infusionRejectsAlreadyInfused(GameTestHelper helper) {
        ItemStack infused = new ItemStack(Items.IRON_HELMET);
        // The helmet already carries the marker component, which is the case the infusion recipe
        // must refuse.
        infused.set(ModComponents.RESONANT.get(), net.minecraft.util.Unit.INSTANCE);

        net.minecraft.world.item.crafting.SmithingRecipeInput input =
                new net.minecraft.world.item.crafting.SmithingRecipeInput(
                        new ItemStack(ModItems.RESONANCE_UPGRADE_TEMPLATE.get()),
                        infused,
                        new ItemStack(ModItems.RESONANT_CRYSTAL.get()));

        // Either no match, or a match that is not ours — never an infusion result.
        var match = helper.getLevel().getServer().getRecipeManager()
                .getRecipeFor(net.minecraft.world.item.crafting.RecipeType.SMITHING, input, helper.getLevel());
        // Another smithing recipe may legitimately match the same inputs, so the check fails only
        // if the match is a ResonanceInfusionRecipe.
        helper.assertTrue(match.isEmpty()
                        || !(match.get().value()
                                instanceof com.lorvibex.amethystresonance.recipe.ResonanceInfusionRecipe),
                "already-infused piece matched the infusion recipe again");
        helper.succeed();
    }

    @GameTest
    public void infusionRespectsConfigToggle(GameTestHelper helper) {
        // This mutates the live, shared config instance, so other tests running at the same time
        // see the change.
        var cfg = AutoConfig.getConfigHolder(ARConfig.class).getConfig();
        cfg.resonanceInfusion = false;
        try {
            net.minecraft.world.item.crafting.SmithingRecipeInput input =
                    new net.minecraft.world.item.crafting.SmithingRecipeInput(
                            new ItemStack(ModItems.RESONANCE_UPGRADE_TEMPLATE.get()),
                            new ItemStack(Items.IRON_HELMET),
                            new ItemStack(ModItems.RESONANT_CRYSTAL.get()));
            var match = helper.getLevel().getServer().getRecipeManager()
                    .getRecipeFor(net.minecraft.world.item.crafting.RecipeType.SMITHING, input, helper.getLevel());
            helper.assertTrue(match.isEmpty()
                            || !(match.get().value()
                                    instanceof com.lorvibex.amethystresonance.recipe.ResonanceInfusionRecipe),
                    "infusion matched with resonanceInfusion=false");
        } finally {
            // The finally block sets the flag back to true even when the assertion throws, so
            // later tests run with infusion enabled.
            cfg.resonanceInfusion = true;
        }
        helper.succeed();
    }

    @GameTest
    public void infusionRecipeSurvivesNetworkSync(GameTestHelper helper) {
        // Takes the first loaded infusion recipe from the manager and throws when none is loaded,
        // so a recipe missing from the data also fails the test.
        var holder = helper.getLevel().getServer().getRecipeManager().getRecipes().stream()
                .filter(h -> h.value() instanceof com.lorvibex.amethystresonance.recipe.ResonanceInfusionRecipe)
                .findFirst().orElseThrow(() -> new IllegalStateException("infusion recipe not loaded"));
        var serializer = holder.value().getSerializer();
        var buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), helper.getLevel().registryAccess());
        // streamCodec is typed with the serializer's own recipe type. Casting through a wildcard
        // codec lets it encode and decode a Recipe<?> held in a holder.
        @SuppressWarnings("unchecked")
        var codec = (net.minecraft.network.codec.StreamCodec<RegistryFriendlyByteBuf, net.minecraft.world.item.crafting.Recipe<?>>)
                (net.minecraft.network.codec.StreamCodec<?, ?>) serializer.streamCodec();
        // Encode and decode use the same buffer in order, so decode reads back exactly what was
        // written. Only the decoded type is checked, not its fields.
        codec.encode(buf, holder.value());
        net.minecraft.world.item.crafting.Recipe<?> decoded = codec.decode(buf);
        helper.assertTrue(decoded instanceof com.lorvibex.amethystresonance.recipe.ResonanceInfusionRecipe,
                "decoded wrong type");
        helper.succeed();
    }
}
