// Stand-in for GregTech's IGTAddon: an addon's registrate and its recipes.
package com.gregtechceu.gtceu.api.addon;
import com.gregtechceu.gtceu.api.registry.registrate.*;
import net.minecraft.data.recipes.*;
public interface IGTAddon {
    GTRegistrate getRegistrate();
    void addRecipes(RecipeOutput provider);
}
