// Stand-in for GregTech's EquipmentFoundryRecipeHelper.
package com.gregtechceu.gtceu.data.recipe;
import com.gregtechceu.gtceu.api.item.module.*;
import com.tterrag.registrate.util.entry.*;
import net.minecraft.data.recipes.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.crafting.*;
public final class EquipmentFoundryRecipeHelper {
    public static void addEquipmentFoundryRecipe(RecipeOutput output, ResourceLocation id, Ingredient equipment, Ingredient moduleItem,
            RegistryEntry<ItemModule, ? extends ItemModule> module) {
        // Vanilla's RecipeOutput.accept also takes an advancement holder, and none is passed here.
        output.accept(id, new EquipmentFoundryRecipe(equipment, moduleItem, module.get()));
    }
}
