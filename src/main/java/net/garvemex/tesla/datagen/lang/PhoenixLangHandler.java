/*
 * Fills the English language provider during data generation. It adds fixed entries for the
 * armour, key mappings, tooltip and suite screen, and three entries per module through the module
 * helper. Keys must match those used at runtime: the key-mapping names and category in
 * PhoenixTeslaClient, and the registrate item keys item.garvemex.<name> from the names in
 * PhoenixTeslaItems.
 */
package net.garvemex.tesla.datagen.lang;

import com.tterrag.registrate.providers.RegistrateLangProvider;

/**
 * English names of the Phoenix suite: armour, module items and modules, key mappings, the
 * suite menu and the armour tooltip.
 */
public class PhoenixLangHandler {

    public static void init(RegistrateLangProvider prov) {
        // The four armour keys follow the names given to armor() in PhoenixTeslaItems.
        prov.add("item.garvemex.phoenix_helmet", "Phoenix Tech Helmet");
        prov.add("item.garvemex.phoenix_chestplate", "Phoenix Tech Chestplate");
        prov.add("item.garvemex.phoenix_leggings", "Phoenix Tech Leggings");
        prov.add("item.garvemex.phoenix_boots", "Phoenix Tech Boots");
        // Adds three entries; for example, TeslaLink gives the item name "TeslaLink Module" plus a
        // short module name and a description.
        module(prov, "tesla_link_module", "TeslaLink",
                "Fire immunity, shocks your attackers and recharges the suit from your Tesla network.");
        // The figures in these descriptions are plain text; nothing here ties them to the values
        // the modules use.
        module(prov, "phoenix_rebirth_module", "Phoenix Rebirth",
                "Survives a fatal hit for 10M network EU, once every 30 seconds. Absorbs fall and wall damage.");
        module(prov, "phoenix_wing_module", "Phoenix Wing",
                "Wing flight paid from the suit, the Tesla network or nothing in creative modes.");
        module(prov, "phoenix_naphtha_module", "Naphtha Jets",
                "While sprinting, burns carried naphtha for speed, haste and jump boost, and sets nearby mobs alight.");
        module(prov, "phoenix_mender_module", "Mender",
                "Heals injured teammates around you from the Tesla network.");
        module(prov, "phoenix_purifier_module", "Purifier",
                "Clears poison, wither, nausea, mining fatigue, slowness and bad luck for suit EU.");
        module(prov, "phoenix_lore_scanner_module", "Lore Scanner",
                "Scans the block or creature you look at.");
        module(prov, "phoenix_sprint_module", "Sprint",
                "Faster ground acceleration while sprinting.");
        module(prov, "phoenix_magnet_module", "Magnet",
                "Pulls loose items towards you. Sneak to stop it.");
        module(prov, "phoenix_jump_module", "Jump",
                "Jumps higher and further.");
        module(prov, "phoenix_step_module", "Step Assist",
                "Steps up higher blocks.");
        module(prov, "phoenix_tesla_discharge_module", "Tesla Discharge",
                "Shocks and ignites mobs around you on a key press.");

        // These four must match the category and the KeyMapping names in PhoenixTeslaClient, or
        // the controls screen shows raw keys.
        prov.add("key.categories.garvemex", "Phoenix Tech Suite");
        prov.add("key.garvemex.suite_menu", "Open Suite Menu");
        prov.add("key.garvemex.tesla_discharge", "Tesla Discharge");
        prov.add("key.garvemex.lore_scan", "Lore Scan");
        // %s is filled by whoever formats this tooltip.
        prov.add("tooltip.garvemex.suite.menu", "Press %s to open the suite menu");

        // Titles and hints for the suite menu screen.
        prov.add("gui.garvemex.suite.title", "Phoenix Tech Suite");
        prov.add("gui.garvemex.suite.select", "Select an armour piece");
        prov.add("gui.garvemex.suite.no_modules", "No modules installed");
        prov.add("gui.garvemex.cycle_hint", "Left click: next, right click: previous");
        prov.add("gui.garvemex.wing.mode", "Mode");
        // The suffix is the mode number; PhoenixWingFlight pays for mode 0 from the suit's charge,
        // and for other modes from the network unless the wing reports creative.
        prov.add("gui.garvemex.wing.mode.0", "Basic");
        prov.add("gui.garvemex.wing.mode.1", "Powered");
        prov.add("gui.garvemex.wing.mode.2", "Creative");
        prov.add("gui.garvemex.wing.mode.3", "Creative + Wings");
        prov.add("gui.garvemex.wing.speed", "Speed");
        prov.add("gui.garvemex.wing.drift", "Drift");
        prov.add("gui.garvemex.wing.vertical", "Vertical");
        // Label for the wing setting that keeps flight on when the player lands.
        prov.add("gui.garvemex.wing.keep_flying", "Keep flying on land");
        // The mender and magnet radius labels share text but keep separate keys, so each can be
        // renamed alone.
        prov.add("gui.garvemex.mender.radius", "Radius");
        prov.add("gui.garvemex.magnet.radius", "Radius");
        // Labels for the naphtha, sprint and jump tuning settings.
        prov.add("gui.garvemex.naphtha.power", "Power");
        prov.add("gui.garvemex.sprint.speed", "Speed");
        prov.add("gui.garvemex.jump.height", "Height");
    }

    /**
     * Every module gets the same three keys: the item name with " Module" appended, the short name
     * under item_module, and that key with ".desc" for the description.
     */
    private static void module(RegistrateLangProvider prov, String id, String name, String description) {
        prov.add("item.garvemex." + id, name + " Module");
        prov.add("item_module.garvemex." + id, name);
        prov.add("item_module.garvemex." + id + ".desc", description);
    }
}
