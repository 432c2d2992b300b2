// Stand-in for GregTech's EquipmentFoundryRecipeHelper: adds a recipe that installs a module into equipment.
package com.gregtechceu.gtceu.data.recipe;
import com.gregtechceu.gtceu.api.item.module.ItemModule;
import com.tterrag.registrate.util.entry.RegistryEntry;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;
public final class EquipmentFoundryRecipeHelper {
    public static void addEquipmentFoundryRecipe(RecipeOutput output, ResourceLocation id, Ingredient equipment, Ingredient moduleItem,
                                                 RegistryEntry<ItemModule, ? extends ItemModule> module) {
        output.accept(id, new EquipmentFoundryRecipe(equipment, moduleItem, module.get()));
    }
}
