package net.garvemex.tesla.datagen.lang;

import com.tterrag.registrate.providers.RegistrateLangProvider;

/**
 * English names of the Tesla Tower and its kinds.
 */
public class PhoenixMachineLangHandler {

    public static void init(RegistrateLangProvider prov) {
        prov.add("block.garvemex.tesla_tower", "Tesla Tower");
        prov.add("garvemex.tesla_tower_type.tesla_tower", "Tesla Tower");
        prov.add("garvemex.tesla_tower_type.grand_tesla_tower", "Grand Tesla Tower");
    }
}
