// Stand-in for GregTech's Equipment Foundry recipe: installs a module.
package com.gregtechceu.gtceu.data.recipe;
import com.gregtechceu.gtceu.api.capability.*;
import com.gregtechceu.gtceu.api.item.module.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
public record EquipmentFoundryRecipe(Ingredient equipment, Ingredient moduleItem, ItemModule module) implements Recipe<Object> {
    public boolean matches(ItemStack equipment, ItemStack moduleItem) { return this.equipment.test(equipment) && this.moduleItem.test(moduleItem); }
    public ItemStack assemble(ItemStack equipment, ItemStack moduleItem) {
        if (!matches(equipment, moduleItem) || !module.canApplyTo(equipment)) return ItemStack.EMPTY;
        ItemStack out = equipment.copy();
        IModularItem m = GTCapabilityHelper.getModularItem(out);
        return m != null && m.install(module, moduleItem) ? out : ItemStack.EMPTY;
    }
}
