package net.garvemex.tesla.datagen.lang;

import com.tterrag.registrate.providers.RegistrateLangProvider;

/**
 * English names of the mod's materials. The suite adds no material of its own: its armour uses
 * a vanilla armour material and its naphtha is GregTech's.
 */
public class PhoenixMaterialLangHandler {

    public static void init(RegistrateLangProvider prov) {
    }
}
