/*
 * Registers the suite's four armour pieces and twelve module items through the shared registrate,
 * as static fields created when the class loads. init() does nothing itself; calling it from the
 * mod constructor is what loads the class and runs these registrations. Armour pieces come from
 * the armor helper and modules from the plain-item helper.
 */
package net.garvemex.tesla.common.data.item;

import com.tterrag.registrate.util.entry.ItemEntry;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.garvemex.tesla.common.registry.PhoenixRegistration;

/**
 * The Phoenix Tech armour pieces and the module items the Equipment Foundry installs.
 */
public final class PhoenixTeslaItems {

    /**
     * Each helper call registers at once during class loading, so field order is registration
     * order.
     */
    public static final ItemEntry<PhoenixTechArmorItem> PHOENIX_HELMET = armor("phoenix_helmet", ArmorItem.Type.HELMET);
    public static final ItemEntry<PhoenixTechArmorItem> PHOENIX_CHESTPLATE = armor("phoenix_chestplate", ArmorItem.Type.CHESTPLATE);
    public static final ItemEntry<PhoenixTechArmorItem> PHOENIX_LEGGINGS = armor("phoenix_leggings", ArmorItem.Type.LEGGINGS);
    public static final ItemEntry<PhoenixTechArmorItem> PHOENIX_BOOTS = armor("phoenix_boots", ArmorItem.Type.BOOTS);

    /**
     * Modules are plain Item instances with default properties; nothing in this file gives them
     * behaviour.
     */
    public static final ItemEntry<Item> TESLA_LINK_MODULE = module("tesla_link_module");
    public static final ItemEntry<Item> PHOENIX_REBIRTH_MODULE = module("phoenix_rebirth_module");
    public static final ItemEntry<Item> PHOENIX_WING_MODULE = module("phoenix_wing_module");
    public static final ItemEntry<Item> PHOENIX_NAPHTHA_MODULE = module("phoenix_naphtha_module");
    public static final ItemEntry<Item> PHOENIX_MENDER_MODULE = module("phoenix_mender_module");
    public static final ItemEntry<Item> PHOENIX_PURIFIER_MODULE = module("phoenix_purifier_module");
    public static final ItemEntry<Item> PHOENIX_LORE_SCANNER_MODULE = module("phoenix_lore_scanner_module");
    public static final ItemEntry<Item> PHOENIX_SPRINT_MODULE = module("phoenix_sprint_module");
    public static final ItemEntry<Item> PHOENIX_MAGNET_MODULE = module("phoenix_magnet_module");
    public static final ItemEntry<Item> PHOENIX_JUMP_MODULE = module("phoenix_jump_module");
    public static final ItemEntry<Item> PHOENIX_STEP_MODULE = module("phoenix_step_module");
    public static final ItemEntry<Item> PHOENIX_TESLA_DISCHARGE_MODULE = module("phoenix_tesla_discharge_module");

    /**
     * Holds only static entries and is never instantiated.
     */
    private PhoenixTeslaItems() {}

    /** Loads the class, registering its items. */
    public static void init() {}

    /**
     * Every piece uses the netherite material and stacks to 1.
     */
    private static ItemEntry<PhoenixTechArmorItem> armor(String name, ArmorItem.Type type) {
        return PhoenixRegistration.REGISTRATE.item(name,
                p -> new PhoenixTechArmorItem(ArmorMaterials.NETHERITE, type, p.stacksTo(1))).register();
    }

    /**
     * Item::new takes the Properties the registrate passes in.
     */
    private static ItemEntry<Item> module(String name) {
        return PhoenixRegistration.REGISTRATE.item(name, Item::new).register();
    }
}
