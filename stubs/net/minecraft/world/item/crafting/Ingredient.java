// Stand-in for Minecraft's Ingredient: matches stacks of any of its items.
package net.minecraft.world.item.crafting;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;
public final class Ingredient implements Predicate<ItemStack> {
    private final List<Item> items;
    private Ingredient(List<Item> items) { this.items = items; }
    public static Ingredient of(ItemLike... items) { return new Ingredient(Arrays.stream(items).map(ItemLike::asItem).toList()); }
    /**
     * An empty ingredient never matches here; Minecraft's matches an empty stack.
     */
    public boolean test(ItemStack s) { return s != null && !s.isEmpty() && items.contains(s.getItem()); }
    public boolean isEmpty() { return items.isEmpty(); }
}
