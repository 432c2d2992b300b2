// Stand-in for GregTech's GTCapabilityHelper: modular / electric views on stacks.
package com.gregtechceu.gtceu.api.capability;
import com.gregtechceu.gtceu.api.item.*;
import com.gregtechceu.gtceu.api.item.armor.*;
import com.gregtechceu.gtceu.api.item.module.*;
import net.minecraft.world.item.*;
public final class GTCapabilityHelper {
    public static IModularItem getModularItem(ItemStack stack) {
        return stack != null && !stack.isEmpty() && stack.getItem() instanceof ModularArmorItem ? () -> stack : null;
    }
    public static IElectricItem getElectricItem(ItemStack stack) {
        if (stack == null || stack.isEmpty()) return null;
        if (stack.getItem() instanceof ModularArmorItem) return new IElectricItem.Stack(stack, ModularArmorItem.CAPACITY, ModularArmorItem.TIER);
        return stack.getItem() instanceof ElectricItem e ? new IElectricItem.Stack(stack, e.capacity, e.tier) : null;
    }
}
