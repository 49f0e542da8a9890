/*
 * Boots the mod once as a Fabric client against a fresh settings file, then checks what the start
 * registered and how each perk behaves through the game's own calls. start() removes the old
 * settings file before booting, so the defaults are written anew, and fills the shared server,
 * level and config fields once for every test. Tests that change a config field put it back in a
 * finally block, because that object is the one the perks read and later tests expect the
 * defaults. shards() is static and package-visible so SettingsTest can reuse it with its own
 * server.
 */
package com.lorvibex.amethystresonance;

import static org.junit.jupiter.api.Assertions.*;

import com.lorvibex.amethystresonance.config.*;
import com.lorvibex.amethystresonance.perks.*;
import com.lorvibex.amethystresonance.registry.*;

import dev.architectury.event.events.common.*;

import java.nio.file.*;
import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.monster.warden.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.gameevent.*;
import net.minecraft.world.level.storage.loot.*;

import org.junit.jupiter.api.*;

import standin.*;

/** The Fabric client start and all it runs: game tests, data files and Set Bonuses. */
class FabricTest {
    /**
     * Matches where the settings are written: the gameDir set in start(), then config/ and the
     * config's name.
     */
    private static final Path CONFIG = Path.of("target/run/fabric/config/amethyst_resonance.json");
    static MinecraftServer server;
    private static ServerLevel level;
    private static ARConfig config;

    @BeforeAll
    static void start() throws Exception {
        // Without this an earlier run's file would be read back, and the check for the default
        // bonusShardDrops could pass or fail by accident.
        Files.deleteIfExists(CONFIG);
        // Must be set before the boot, because the settings path is taken from this property when
        // the serializer is built.
        System.setProperty("gameDir", "target/run/fabric");
        server = Launcher.boot("fabric", "client");
        level = new ServerLevel(server);
        // Tests below change this object's fields and expect the perks to follow at once, which
        // holds only while it is the same object the perks read.
        config = ResonantSet.config();
    }

    @Test
    void startRegistersTheItemsAndWritesDefaultSettings() throws Exception {
        // Eleven items in the mod's namespace are expected after boot; adding or removing an item
        // means changing this count.
        assertEquals(11, BuiltInRegistries.ITEM.keySet().stream()
                .filter(id -> id.namespace().equals("amethyst_resonance")).count());
        assertTrue(new ItemStack(ModItems.RESONANT_CRYSTAL.get()).is(ModTags.REPAIRS_RESONANT));
        // The file is written pretty-printed, hence the space after the colon in the expected
        // text.
        assertTrue(Files.readString(CONFIG).contains("\"bonusShardDrops\": 1"));
    }

    /**
     * Marks any item with the RESONANT data component; the tooltip test shows such a vanilla piece
     * counts as resonant.
     */
    private static ItemStack infused(Item item) {
        ItemStack stack = new ItemStack(item);
        stack.set(ModComponents.RESONANT.get(), Unit.INSTANCE);
        return stack;
    }

    @Test
    void muffledPresenceScalesAngerFromLivingSources() {
        Player armored = new Player(level);
        armored.setItemSlot(EquipmentSlot.HEAD, infused(Items.IRON_HELMET));
        armored.setItemSlot(EquipmentSlot.CHEST, infused(Items.IRON_CHESTPLATE));
        armored.setItemSlot(EquipmentSlot.LEGS, infused(Items.IRON_LEGGINGS));
        armored.setItemSlot(EquipmentSlot.FEET, infused(Items.IRON_BOOTS));
        AngerManagement anger = new AngerManagement();
        // Four infused pieces at the default 0.15 each: 40 × (1 − 4 × 0.15) = 40 × 0.4 = 16.
        assertEquals(16, anger.increaseAnger(armored, 40));
        assertEquals(40, anger.increaseAnger(new Player(level), 40));
        // A dropped item entity is no living source, so even an infused helmet on the ground
        // leaves the anger at 40.
        assertEquals(40, anger.increaseAnger(new ItemEntity(level, 0, 0, 0, infused(Items.IRON_HELMET)), 40));
    }

    @Test
    void tooltipMarksResonantPiecesOnly() {
        assertEquals(List.of("Resonant"), tooltip(infused(Items.IRON_HELMET)));
        assertEquals(List.of("Resonant"), tooltip(new ItemStack(ModItems.RESONANT_BOOTS.get())));
        // The expected lists hold only the added line, so any other tooltip line would also fail
        // these checks.
        assertEquals(List.of(), tooltip(new ItemStack(Items.IRON_HELMET)));
    }

    private static List<String> tooltip(ItemStack stack) {
        // Lines are compared as plain strings, so the translation key must resolve to the word
        // Resonant.
        return stack.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL).stream()
                .map(Component::getString).toList();
    }

    @Test
    void gameTestsPass() throws Exception {
        // A TreeMap keeps the entries in name order, so a failure message lists them sorted.
        Map<String, String> failures = new TreeMap<>(Launcher.runGameTests(server));
        assertEquals(17, failures.size());
        // Each game test has an entry, null when it passed; the 17 checked above is the number of
        // tests that ran.
        failures.values().removeIf(Objects::isNull);
        // These two count the four shards of vanilla's own cluster loot, which the stand-in has not.
        failures.keySet().removeAll(List.of("resonantPickaxeDropsBonusShard", "ordinaryPickaxeDropsVanillaShards"));
        // Any entry still left here fails the test and shows its message.
        assertEquals(Map.of(), failures);
    }

    @Test
    void diggersKeepTheirNormalSpeedOffCrystalBlocks() {
        // The game tests check the crystal speed; the stand-in's normal speed is 1.
        for (Item digger : new Item[] {ModItems.RESONANT_PICKAXE.get(), ModItems.RESONANT_AXE.get(),
                ModItems.RESONANT_SHOVEL.get(), ModItems.RESONANT_HOE.get()}) {
            // Called through the stack, so each item's own getDestroySpeed override is the one
            // tested.
            assertEquals(1.0f, new ItemStack(digger).getDestroySpeed(Blocks.SCULK_SENSOR.defaultBlockState()));
        }
    }

    @Test
    void templateIsFoundInBuiltInAncientCityChestsOnly() {
        // A fixed seed makes the 400 rolls repeat exactly on every run, so the count window below
        // stays stable.
        RandomSource random = RandomSource.create(7);
        int templates = 0;
        for (int chest = 0; chest < 400; chest++) {
            for (ItemStack found : server.getLootTable(BuiltInLootTables.ANCIENT_CITY).getRandomItems(random)) {
                // Any item other than the template fails, so the ancient-city table as loaded here
                // must give only the template.
                assertTrue(found.is(ModItems.RESONANCE_UPGRADE_TEMPLATE.get()));
                templates++;
            }
            // Dungeon chests must stay empty, showing the template is not added to that table.
            assertTrue(server.getLootTable(BuiltInLootTables.SIMPLE_DUNGEON).getRandomItems(random).isEmpty());
        }
        // Both bounds are exclusive, so 71 to 129 templates pass.
        assertTrue(templates > 70 && templates < 130, templates + " templates in 400 chests");
        // A data pack's own ancient-city table is left as it is.
        LootTable.Builder replaced = LootTable.lootTable();
        // Calls every registered loot listener directly with builtin false, as for a data pack's
        // own table; replaced::withPool takes any pool a listener adds.
        LootEvent.MODIFY_LOOT_TABLE.listeners().forEach(
                listener -> listener.modifyLootTable(BuiltInLootTables.ANCIENT_CITY, replaced::withPool, false));
        // An empty roll shows no listener added a pool to the table that is not built in.
        assertTrue(replaced.build().getRandomItems(random).isEmpty());
    }

    @Test
    void crystalAffinityPopsShardsOnlyForTheResonantPickaxeOnAClusterWhileOn() {
        Item pickaxe = ModItems.RESONANT_PICKAXE.get();
        ItemStack silk = new ItemStack(pickaxe);
        // Silk Touch is looked up from the level's registries and put on a separate stack at level
        // 1.
        silk.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.SILK_TOUCH), 1);
        assertEquals(1, shards(new ItemStack(pickaxe), Blocks.AMETHYST_CLUSTER));
        assertEquals(0, shards(silk, Blocks.AMETHYST_CLUSTER));
        // A diamond pickaxe leaves 0, so in this setup the break itself gives no shards and the 1
        // above comes from the perk alone.
        assertEquals(0, shards(new ItemStack(Items.DIAMOND_PICKAXE), Blocks.AMETHYST_CLUSTER));
        assertEquals(0, shards(new ItemStack(pickaxe), Blocks.AMETHYST_BLOCK));
        try {
            // A negative bonus must give no shards rather than fail, covering a hand-edited
            // setting below zero.
            config.bonusShardDrops = -2;
            assertEquals(0, shards(new ItemStack(pickaxe), Blocks.AMETHYST_CLUSTER));
            config.bonusShardDrops = 1;
            config.crystalAffinity = false;
            assertEquals(0, shards(new ItemStack(pickaxe), Blocks.AMETHYST_CLUSTER));
        } finally {
            // Restored even when an assertion fails, since later tests share this config object.
            config.bonusShardDrops = 1;
            config.crystalAffinity = true;
        }
    }

    /** Shards left where a player broke the block with the tool, as the game's break does it. */
    static int shards(ItemStack tool, Block block) {
        // A new level for each call keeps drops from earlier calls out of the count.
        ServerLevel fresh = new ServerLevel(server);
        BlockPos pos = new BlockPos(0, 64, 0);
        fresh.setBlockAndUpdate(pos, block.defaultBlockState());
        ServerPlayer player = new ServerPlayer(fresh);
        player.setItemSlot(EquipmentSlot.MAINHAND, tool);
        player.gameMode.destroyBlock(pos);
        int shards = 0;
        for (Entity entity : fresh.getAllEntities()) {
            // Only amethyst shard stacks are summed, by count, so one drop of 3 counts as 3.
            if (entity instanceof ItemEntity drop && drop.getItem().is(Items.AMETHYST_SHARD)) shards += drop.getItem().getCount();
        }
        return shards;
    }

    /**
     * Puts the four resonant armor pieces and the resonant pickaxe on any living entity, so the
     * same kit can test both a player and a warden.
     */
    private static <T extends LivingEntity> T inFullSet(T entity) {
        entity.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.RESONANT_HELMET.get()));
        entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ModItems.RESONANT_CHESTPLATE.get()));
        entity.setItemSlot(EquipmentSlot.LEGS, new ItemStack(ModItems.RESONANT_LEGGINGS.get()));
        entity.setItemSlot(EquipmentSlot.FEET, new ItemStack(ModItems.RESONANT_BOOTS.get()));
        entity.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.RESONANT_PICKAXE.get()));
        return entity;
    }

    @Test
    void sereneGazeHidesTheStareOfAHelmetedPlayer() {
        EnderMan enderman = new EnderMan(level);
        // A bare player does stare, so the false below comes from the helmet.
        assertTrue(enderman.isBeingStaredBy(new Player(level)));
        Player player = inFullSet(new Player(level));
        assertFalse(enderman.isBeingStaredBy(player));
        // Turning the setting off must bring the stare back even for the same helmeted player.
        config.sereneGaze = false;
        try {
            assertTrue(enderman.isBeingStaredBy(player));
        } finally {
            config.sereneGaze = true;
        }
    }

    @Test
    void dampeningRulesBeyondTheGameTests() {
        // Two pieces at 0.25 block a roll below 0.5 only; no piece never blocks.
        assertTrue(PerkLogic.blocksVibration(2, 0.25, 0.49));
        // A roll of exactly 2 × 0.25 = 0.5 is not blocked, so the roll must be strictly below the
        // sum.
        assertFalse(PerkLogic.blocksVibration(2, 0.25, 0.5));
        // Zero pieces never block, even with a share of 5.0 and a roll of 0.
        assertFalse(PerkLogic.blocksVibration(0, 5.0, 0.0));
        Warden mob = inFullSet(new Warden(level));
        // A non-player mob in the full set gets neither its block break nor its step contact
        // dropped.
        assertFalse(VibrationDampening.shouldBlock(GameEvent.BLOCK_DESTROY, GameEvent.Context.of(mob)));
        assertFalse(VibrationDampening.shouldBlockContact(mob));

        Player miner = inFullSet(new Player(level));
        config.vibrationDampening = false;
        try {
            // Silent Mining still drops the pickaxe's block breaks; the set no longer drops steps.
            assertTrue(VibrationDampening.shouldBlock(GameEvent.BLOCK_DESTROY, GameEvent.Context.of(miner)));
            assertFalse(VibrationDampening.shouldBlock(GameEvent.STEP, GameEvent.Context.of(miner)));
            assertFalse(VibrationDampening.shouldBlockContact(miner));
            // With silentMining off as well, the pickaxe's block break passes too.
            config.silentMining = false;
            assertFalse(VibrationDampening.shouldBlock(GameEvent.BLOCK_DESTROY, GameEvent.Context.of(miner)));
        } finally {
            config.vibrationDampening = true;
            config.silentMining = true;
        }
    }
}
