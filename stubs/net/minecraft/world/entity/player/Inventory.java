// Stand-in for Minecraft's Inventory: the 36 main slots (armour stays on the player's equipment).
package net.minecraft.world.entity.player;
import java.util.Arrays;
import net.minecraft.world.item.ItemStack;
public class Inventory {
    public final Player player;
    private final ItemStack[] items = new ItemStack[36];
    public Inventory(Player player) { this.player = player; Arrays.fill(items, ItemStack.EMPTY); }
    public int getContainerSize() { return items.length; }
    public ItemStack getItem(int i) { return items[i]; }
    public void setItem(int i, ItemStack s) { items[i] = s; }
}
