/*
 * Registers a GregTech addon under "garvemex" that gives GT the network's registrate and generates
 * Equipment Foundry recipes. addRecipes builds one ingredient for each phoenix armor piece, then
 * calls foundry once per module, passing a recipe name, the target piece, the module's item and
 * the module registry entry. foundry turns the name into an id through PhoenixTeslaNetwork.id and
 * forwards everything to GT's helper. Each armor and module entry is read with get(), so recipe
 * generation relies on those entries already being registered.
 */
package net.garvemex.tesla;

import com.gregtechceu.gtceu.api.addon.GTAddon;
import com.gregtechceu.gtceu.api.addon.IGTAddon;
import com.gregtechceu.gtceu.api.item.module.ItemModule;
import com.gregtechceu.gtceu.api.registry.registrate.GTRegistrate;
import com.gregtechceu.gtceu.data.recipe.EquipmentFoundryRecipeHelper;
import com.tterrag.registrate.util.entry.RegistryEntry;

import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.garvemex.tesla.common.data.item.PhoenixModules;
import net.garvemex.tesla.common.data.item.PhoenixTeslaItems;

/**
 * GT addon entry for the Tesla network. Supplies the registrate and adds an
 * Equipment Foundry recipe per module that installs it into the matching
 * phoenix armor piece.
 */
@GTAddon("garvemex")
public class PhoenixTeslaGTAddon implements IGTAddon {

    /**
     * Returns the static registrate held by PhoenixTeslaNetwork, so GT gets the same instance on
     * every call.
     */
    @Override
    public GTRegistrate getRegistrate() {
        return PhoenixTeslaNetwork.PHOENIX_TESLA_REGISTRATE;
    }

    /**
     * Each recipe id is derived only from its name string, so the names passed below must stay
     * unique. Two calls with the same name would produce the same id.
     */
    @Override
    public void addRecipes(RecipeOutput provider) {
        // Each module is installed into its matching armor piece via the
        // Equipment Foundry (see foundry() below).
        Ingredient helmet = Ingredient.of(PhoenixTeslaItems.PHOENIX_HELMET.get());
        // Each armor item is wrapped as an Ingredient that matches only that single item.
        Ingredient chest = Ingredient.of(PhoenixTeslaItems.PHOENIX_CHESTPLATE.get());
        Ingredient legs = Ingredient.of(PhoenixTeslaItems.PHOENIX_LEGGINGS.get());
        Ingredient boots = Ingredient.of(PhoenixTeslaItems.PHOENIX_BOOTS.get());

        // Chestplate.
        foundry(provider, "tesla_link", chest, PhoenixTeslaItems.TESLA_LINK_MODULE.get(), PhoenixModules.TESLA_LINK);
        foundry(provider, "phoenix_rebirth", chest, PhoenixTeslaItems.PHOENIX_REBIRTH_MODULE.get(), PhoenixModules.REBIRTH);
        foundry(provider, "phoenix_wing", chest, PhoenixTeslaItems.PHOENIX_WING_MODULE.get(), PhoenixModules.WING);
        foundry(provider, "phoenix_naphtha", chest, PhoenixTeslaItems.PHOENIX_NAPHTHA_MODULE.get(), PhoenixModules.NAPHTHA);
        foundry(provider, "phoenix_mender", chest, PhoenixTeslaItems.PHOENIX_MENDER_MODULE.get(), PhoenixModules.MENDER);
        // Helmet — purifier / lore scanner.
        foundry(provider, "phoenix_purifier", helmet, PhoenixTeslaItems.PHOENIX_PURIFIER_MODULE.get(), PhoenixModules.PURIFIER);
        foundry(provider, "phoenix_lore_scanner", helmet, PhoenixTeslaItems.PHOENIX_LORE_SCANNER_MODULE.get(), PhoenixModules.LORE_SCANNER);
        // Legs — sprint / magnet.
        foundry(provider, "phoenix_sprint", legs, PhoenixTeslaItems.PHOENIX_SPRINT_MODULE.get(), PhoenixModules.SPRINT);
        foundry(provider, "phoenix_magnet", legs, PhoenixTeslaItems.PHOENIX_MAGNET_MODULE.get(), PhoenixModules.MAGNET);
        // Boots — jump / step / tesla discharge.
        foundry(provider, "phoenix_jump", boots, PhoenixTeslaItems.PHOENIX_JUMP_MODULE.get(), PhoenixModules.JUMP);
        foundry(provider, "phoenix_step", boots, PhoenixTeslaItems.PHOENIX_STEP_MODULE.get(), PhoenixModules.STEP);
        // The discharge module goes into the boots, unlike tesla_link, which targets the
        // chestplate.
        foundry(provider, "phoenix_tesla_discharge", boots, PhoenixTeslaItems.PHOENIX_TESLA_DISCHARGE_MODULE.get(), PhoenixModules.DISCHARGE);
    }

    /** Installs {@code moduleItem} into {@code equipment} via the Equipment Foundry. */
    private static void foundry(RecipeOutput provider, String name, Ingredient equipment, ItemLike moduleItem,
                                RegistryEntry<ItemModule, ? extends ItemModule> module) {
        // The module item is also wrapped as a single-item Ingredient. For example, "phoenix_jump"
        // becomes the id PhoenixTeslaNetwork.id("phoenix_jump"), and the recipe pairs the boots
        // with the jump module item and the JUMP module.
        EquipmentFoundryRecipeHelper.addEquipmentFoundryRecipe(provider, PhoenixTeslaNetwork.id(name), equipment,
                Ingredient.of(moduleItem), module);
    }
}
