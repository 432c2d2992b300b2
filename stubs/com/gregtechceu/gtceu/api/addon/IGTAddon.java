// Stand-in for GregTech's IGTAddon: an addon's registrate and its recipes.
package com.gregtechceu.gtceu.api.addon;
import com.gregtechceu.gtceu.api.registry.registrate.GTRegistrate;
import net.minecraft.data.recipes.RecipeOutput;
public interface IGTAddon {
    GTRegistrate getRegistrate();
    void addRecipes(RecipeOutput provider);
}
