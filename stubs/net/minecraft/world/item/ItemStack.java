// Stand-in for Minecraft's ItemStack: item, count and data components; tooltip lines from ClientTooltipEvent.ITEM.
package net.minecraft.world.item;

import dev.architectury.event.events.client.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.block.state.*;

public final class ItemStack {
    /** Enchantments are item data, so copies keep them. */
    private static final DataComponentType<Map<Holder<Enchantment>, Integer>> ENCHANTMENTS =
            DataComponentType.<Map<Holder<Enchantment>, Integer>>builder().build();
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private final int count;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() { return item; }

    public int getCount() { return count; }

    public boolean is(Item other) { return item == other; }

    public boolean is(TagKey<Item> tag) {
        return BuiltInRegistries.ITEM.get(tag).map(members -> members.values().contains(item)).orElse(false);
    }

    public boolean has(DataComponentType<?> type) { return components.containsKey(type); }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }

    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<T> type, T value) { return (T) components.put(type, value); }

    public ItemStack copyWithCount(int newCount) {
        ItemStack copy = new ItemStack(item, newCount);
        copy.components.putAll(components);
        return copy;
    }

    public float getDestroySpeed(BlockState state) { return item.getDestroySpeed(this, state); }

    public void enchant(Holder<Enchantment> enchantment, int level) {
        Map<Holder<Enchantment>, Integer> levels = new HashMap<>(getEnchantments());
        levels.put(enchantment, level);
        set(ENCHANTMENTS, levels);
    }

    public Map<Holder<Enchantment>, Integer> getEnchantments() {
        Map<Holder<Enchantment>, Integer> levels = get(ENCHANTMENTS);
        return levels == null ? Map.of() : levels;
    }

    /**
     * Only the listeners' lines are returned here, where the game first adds the item's name and
     * its own lines.
     */
    public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        ClientTooltipEvent.ITEM.listeners().forEach(listener -> listener.append(this, lines, context, flag));
        return lines;
    }
}
