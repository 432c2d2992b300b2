// Stand-in for Minecraft's ItemEntity: a loose item stack in the world with a pick-up delay.
package net.minecraft.world.entity.item;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
public class ItemEntity extends Entity {
    private ItemStack item; private int pickupDelay;
    public ItemEntity(Level level, double x, double y, double z, ItemStack item) { super(level); this.item = item; width = height = 0.25f; moveTo(x, y, z); }
    public void setPickUpDelay(int t) { pickupDelay = t; }
    public boolean hasPickUpDelay() { return pickupDelay > 0; }
    /**
     * No age is kept, so unlike Minecraft the item never despawns after five minutes.
     */
    @Override public void tick() { super.tick(); if (pickupDelay > 0 && pickupDelay != 32767) pickupDelay--; if (item.isEmpty()) discard(); }
    @Override protected net.minecraft.network.chat.Component getTypeName() { return item.getHoverName(); }
}
