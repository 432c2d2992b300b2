// Stand-in for GregTech's Equipment Foundry recipe: equipment + module item -> equipment with the module installed.
package com.gregtechceu.gtceu.data.recipe;
import com.gregtechceu.gtceu.api.capability.GTCapabilityHelper;
import com.gregtechceu.gtceu.api.item.module.IModularItem;
import com.gregtechceu.gtceu.api.item.module.ItemModule;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
public record EquipmentFoundryRecipe(Ingredient equipment, Ingredient moduleItem, ItemModule module) implements Recipe<Object> {
    public boolean matches(ItemStack equipment, ItemStack moduleItem) { return this.equipment.test(equipment) && this.moduleItem.test(moduleItem); }
    /** A copy of the equipment with the module installed, or EMPTY when it doesn't match or can't take the module. */
    public ItemStack assemble(ItemStack equipment, ItemStack moduleItem) {
        if (!matches(equipment, moduleItem) || !module.canApplyTo(equipment)) return ItemStack.EMPTY;
        ItemStack out = equipment.copy();
        IModularItem m = GTCapabilityHelper.getModularItem(out);
        return m != null && m.install(module, moduleItem) ? out : ItemStack.EMPTY;
    }
}
