// Stand-in for a GregTech battery item (host-only: a chargeable item a player can carry).
package com.gregtechceu.gtceu.api.item;
import net.minecraft.world.item.Item;
public class ElectricItem extends Item {
    static { java.util.Objects.requireNonNull(com.gregtechceu.gtceu.api.capability.IElectricItem.CHARGE); }
    public final long capacity;
    public final int tier;
    public ElectricItem(Item.Properties properties, long capacity, int tier) { super(properties); this.capacity = capacity; this.tier = tier; }
}
