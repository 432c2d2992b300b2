// Stand-in for a GregTech battery item (host-only).
package com.gregtechceu.gtceu.api.item;
import net.minecraft.world.item.*;
public class ElectricItem extends Item {
    static { java.util.Objects.requireNonNull(com.gregtechceu.gtceu.api.capability.IElectricItem.CHARGE); }
    public final long capacity;
    public final int tier;
    public ElectricItem(Item.Properties properties, long capacity, int tier) { super(properties); this.capacity = capacity; this.tier = tier; }
}
