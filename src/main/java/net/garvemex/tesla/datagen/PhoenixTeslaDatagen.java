/*
 * Hooks language-file generation into the mod's Registrate instance. init registers four LANG
 * generators, covering general, machine, material and UI entries, and each fills its entries
 * through its own handler when data generation runs. All four share the LANG provider type, so
 * they add to the same generated language output.
 */
package net.garvemex.tesla.datagen;

import com.tterrag.registrate.providers.ProviderType;

import net.garvemex.tesla.common.registry.PhoenixRegistration;
import net.garvemex.tesla.datagen.lang.PhoenixLangHandler;
import net.garvemex.tesla.datagen.lang.PhoenixMachineLangHandler;
import net.garvemex.tesla.datagen.lang.PhoenixMaterialLangHandler;
import net.garvemex.tesla.datagen.lang.PhoenixUiLangHandler;

public class PhoenixTeslaDatagen {

    public static void init() {
        PhoenixRegistration.REGISTRATE.addDataGenerator(ProviderType.LANG, PhoenixLangHandler::init);
        PhoenixRegistration.REGISTRATE.addDataGenerator(ProviderType.LANG, PhoenixMachineLangHandler::init);
        PhoenixRegistration.REGISTRATE.addDataGenerator(ProviderType.LANG, PhoenixMaterialLangHandler::init);
        PhoenixRegistration.REGISTRATE.addDataGenerator(ProviderType.LANG, PhoenixUiLangHandler::init);
    }
}
