// Stand-in for GregTech's GTCapabilityHelper: modular / electric views on stacks (null when not applicable).
package com.gregtechceu.gtceu.api.capability;
import com.gregtechceu.gtceu.api.item.ElectricItem;
import com.gregtechceu.gtceu.api.item.armor.ModularArmorItem;
import com.gregtechceu.gtceu.api.item.module.IModularItem;
import net.minecraft.world.item.ItemStack;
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
