/*
 * Checks the loaded mod end to end. It covers what the mod registered under the garvemex
 * namespace, and that each equipment-foundry recipe fits its module into its own armour piece
 * only. It also checks the armour's textures and tooltips, and that the suite's keys reach their
 * server handlers unless a gate denies them. Counts are exact, so adding or removing an item,
 * module, payload, recipe or key means updating them here.
 */
package net.garvemex.tesla;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import brachy.modularui.screen.ModularScreen;

import com.gregtechceu.gtceu.api.capability.GTCapabilityHelper;
import com.gregtechceu.gtceu.api.registry.GTRegistries;
import com.gregtechceu.gtceu.data.recipe.EquipmentFoundryRecipe;

import example.PhoenixHost;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.KeyMapping;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;
import net.phoenixvine.wiki.api.gate.SuiteGates;

import org.junit.jupiter.api.Test;

class ModLoadTest {

    /**
     * Counts only ids in the mod's namespace, so vanilla and GregTech entries never change the
     * totals.
     */
    private static long ours(java.util.Collection<ResourceLocation> ids) {
        return ids.stream().filter(id -> id.getNamespace().equals("garvemex")).count();
    }

    @Test
    void modLoadRegistersItemsModulesPayloadsKeysParticleAndTower() {
        PhoenixHost.load();
        // Exact totals; the 12 modules and 12 recipes match the slot table below: 2 head, 5 chest,
        // 2 legs and 3 feet.
        assertEquals(16, ours(BuiltInRegistries.ITEM.keySet()));
        assertEquals(12, ours(GTRegistries.ITEM_MODULES.keySet()));
        assertEquals(6, ours(PacketDistributor.PAYLOADS.keySet()));
        assertEquals(12, ours(PhoenixHost.RECIPES.keySet()));
        // Not filtered by namespace, so any mapping posted to KEYS counts; three, as many as the
        // key names the last test clicks.
        assertEquals(3, PhoenixHost.KEYS.getMappings().size());
        assertTrue(BuiltInRegistries.PARTICLE_TYPE.containsKey(PhoenixTeslaNetwork.id("tesla_spark")));
        assertTrue(GTRegistries.MACHINES.containsKey(PhoenixTeslaNetwork.id("tesla_tower")));
    }

    @Test
    void eachFoundryRecipeInstallsItsModuleIntoItsOwnPieceOnly() {
        PhoenixHost.load();
        Map<EquipmentSlot, List<String>> bySlot = Map.of(
                EquipmentSlot.HEAD, List.of("phoenix_purifier", "phoenix_lore_scanner"),
                EquipmentSlot.CHEST, List.of("tesla_link", "phoenix_rebirth", "phoenix_wing", "phoenix_naphtha", "phoenix_mender"),
                EquipmentSlot.LEGS, List.of("phoenix_sprint", "phoenix_magnet"),
                EquipmentSlot.FEET, List.of("phoenix_jump", "phoenix_step", "phoenix_tesla_discharge"));
        bySlot.forEach((slot, names) -> {
            for (String name : names) {
                // Installing by name into its own slot must give a first module instance whose
                // registry id is the name plus _module.
                ItemStack built = Suit.install(Suit.piece(slot), name);
                var installed = GTCapabilityHelper.getModularItem(built).getAllModuleInstances();
                assertEquals(PhoenixTeslaNetwork.id(name + "_module"),
                        GTRegistries.ITEM_MODULES.getKey(installed.get(0).getModule()), name);
                for (EquipmentSlot other : bySlot.keySet()) {
                    // An empty stack means the recipe refused that piece, so no module lands in
                    // any other slot.
                    if (other != slot) assertTrue(Suit.install(Suit.piece(other), name).isEmpty(), name + " on " + other);
                }
            }
        });
        // The right piece with a different module item must also fail, so the recipe checks its
        // module input and not only the piece.
        var recipe = (EquipmentFoundryRecipe) PhoenixHost.RECIPES.get(PhoenixTeslaNetwork.id("phoenix_magnet"));
        assertTrue(recipe.assemble(Suit.piece(EquipmentSlot.LEGS), new ItemStack(BuiltInRegistries.ITEM.get(
                PhoenixTeslaNetwork.id("phoenix_sprint_module")))).isEmpty(), "the wrong module item");
    }

    @Test
    void armourHasATexturePerSlotAndNamesTheSuiteMenuKey() {
        PhoenixHost.load();
        for (EquipmentSlot slot : new EquipmentSlot[] {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
            // Only the chest gets tesla_link, so its tooltip is expected to mention TeslaLink.
            ItemStack stack = Suit.piece(slot, slot == EquipmentSlot.CHEST ? new String[] {"tesla_link"} : new String[0]);
            String texture = stack.getItem().getArmorTexture(stack, null, slot, null, false).toString();
            // Legs use texture sheet 2; head, chest and feet use sheet 1.
            assertEquals("garvemex:textures/armor/phoenix_tech_suite_" + (slot == EquipmentSlot.LEGS ? 2 : 1) + ".png", texture);
            List<Component> tooltip = new ArrayList<>();
            stack.getItem().appendHoverText(stack, null, tooltip, () -> false);
            String text = tooltip.stream().map(Component::getString).toList().toString();
            // The suite's own menu key must replace the generic menu hint and end the tooltip.
            assertFalse(text.contains("Modular Item Menu"), text);
            assertTrue(text.endsWith("Press Open Suite Menu to open the suite menu]"), text);
            if (slot == EquipmentSlot.CHEST) assertTrue(text.contains("TeslaLink"), text);
        }
    }

    /** Each key reaches its server handler through the payload codec; a denied feature only says so. */
    @Test
    void keysReachTheirHandlersUnlessTheGateDeniesThem() {
        Suit suit = new Suit();
        suit.wearFullSet();
        KeyMapping.get("key.garvemex.suite_menu").click();
        // A click alone does nothing; the tick carries it through the payload codec to the server
        // handler, which opens the screen.
        suit.host.tick(1);
        assertInstanceOf(ModularScreen.class, suit.host.client.screen);
        // Closed so the later null check shows that nothing reopened it.
        suit.host.client.setScreen(null);

        // Clicked before the modules are worn; both are handled on the next tick with the modules
        // in place and report nothing in range.
        KeyMapping.get("key.garvemex.tesla_discharge").click();
        KeyMapping.get("key.garvemex.lore_scan").click();
        suit.wear(EquipmentSlot.FEET, "phoenix_tesla_discharge");
        suit.wear(EquipmentSlot.HEAD, "phoenix_lore_scanner");
        suit.host.tick(1);
        List<String> said = suit.player.clientMessages.stream().map(Component::getString).toList();
        assertTrue(said.contains("§b⚡ DISCHARGE: §7No targets in range."), said.toString());
        assertTrue(said.contains("§7✦ Nothing in range"), said.toString());

        SuiteGates.deny(suit.player.getUUID(), "tesla:suite_menu");
        SuiteGates.deny(suit.player.getUUID(), "tesla:discharge");
        // Cleared so only messages caused by the denied clicks are compared below.
        suit.player.clientMessages.clear();
        KeyMapping.get("key.garvemex.suite_menu").click();
        KeyMapping.get("key.garvemex.tesla_discharge").click();
        // Two hundred ticks show that the denial is not merely delayed: no screen opens, and
        // exactly the two lock messages arrive, in click order.
        suit.host.tick(200);
        assertNull(suit.host.client.screen);
        assertEquals(List.of("Locked: tesla:suite_menu", "Locked: tesla:discharge"),
                suit.player.clientMessages.stream().map(Component::getString).toList());
    }
}
