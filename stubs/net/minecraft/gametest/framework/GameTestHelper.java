// Stand-in for Minecraft's GameTestHelper: positions from the test's origin, delayed checks, asserts.
package net.minecraft.gametest.framework;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;

public class GameTestHelper {
    private final ServerLevel level;
    private final BlockPos origin;
    private final List<Scheduled> scheduled = new ArrayList<>();
    private Runnable successCondition;
    private boolean succeeded;
    private long tick;

    private record Scheduled(long tick, Runnable task) {}

    public GameTestHelper(ServerLevel level, BlockPos origin) {
        this.level = level;
        this.origin = origin;
    }

    public ServerLevel getLevel() { return level; }

    public BlockPos absolutePos(BlockPos pos) {
        return new BlockPos(origin.getX() + pos.getX(), origin.getY() + pos.getY(), origin.getZ() + pos.getZ());
    }

    public void setBlock(BlockPos pos, Block block) { level.setBlockAndUpdate(absolutePos(pos), block.defaultBlockState()); }

    /**
     * The game type is ignored here. In the game, the mock player's creative and spectator checks
     * follow it.
     */
    public Player makeMockPlayer(GameType gameType) { return new Player(level); }

    public ServerPlayer makeMockServerPlayerInLevel() {
        ServerPlayer player = new ServerPlayer(level);
        level.addFreshEntity(player);
        return player;
    }

    public <E extends Entity> E spawn(EntityType<E> type, BlockPos pos) {
        E entity = type.create(level);
        Vec3 at = Vec3.atCenterOf(absolutePos(pos));
        entity.setPos(at.x(), at.y(), at.z());
        level.addFreshEntity(entity);
        return entity;
    }

    public void runAfterDelay(long ticks, Runnable task) { scheduled.add(new Scheduled(tick + ticks, task)); }

    public void succeedWhen(Runnable condition) { successCondition = condition; }

    public void succeed() { succeeded = true; }

    /**
     * This throws a plain AssertionError, where the game throws its own game test exception, and
     * succeedWhen here retries only on that error.
     */
    public void fail(String message) { throw new AssertionError(message); }

    public void assertTrue(boolean condition, String message) {
        if (!condition) fail(message);
    }

    public <T> void assertValueEqual(T actual, T expected, String name) {
        if (!Objects.equals(actual, expected)) fail(name + ": expected " + expected + ", got " + actual);
    }

    public <T extends Comparable<T>> void assertBlockProperty(BlockPos pos, Property<T> property, T value) {
        assertValueEqual(level.getBlockState(absolutePos(pos)).getValue(property), value, property + " at " + pos);
    }

    public void assertItemEntityCountIs(Item item, BlockPos pos, double range, int count) {
        Vec3 center = Vec3.atCenterOf(absolutePos(pos));
        int found = 0;
        for (Entity entity : level.getAllEntities()) {
            if (entity instanceof ItemEntity drop && drop.getItem().is(item) && drop.position().distanceTo(center) <= range) {
                found += drop.getItem().getCount();
            }
        }
        assertValueEqual(found, count, item + " dropped");
    }

    /** One tick: runs the tasks due, then tries the success condition; true once succeeded. */
    public boolean tick() {
        tick++;
        for (Scheduled due : List.copyOf(scheduled)) {
            if (due.tick() <= tick) {
                scheduled.remove(due);
                due.task().run();
            }
        }
        if (!succeeded && successCondition != null) {
            try {
                successCondition.run();
                succeeded = true;
            } catch (AssertionError notYet) {
                // succeedWhen tries again on the next tick.
            }
        }
        return succeeded;
    }
}
