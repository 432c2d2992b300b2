/*
 * Holds one shared GTRegistrate instance, created under the "garvemex" id, as a static constant.
 */
package net.garvemex.tesla.common.registry;

import com.gregtechceu.gtceu.api.registry.registrate.GTRegistrate;

/**
 * Phoenix registration-related entities.
 */
public class PhoenixRegistration {
    public static final GTRegistrate REGISTRATE = GTRegistrate.create("garvemex");

}
