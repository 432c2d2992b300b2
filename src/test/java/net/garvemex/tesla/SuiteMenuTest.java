/*
 * Drives the suit menu through the client screen: a key press opens it, its piece toggles and
 * module buttons are clicked, and each setting change is then read back from the worn chestplate's
 * own module data, showing that the screen writes straight to the stacks. A second test checks
 * that the key opens nothing while a container is open.
 */
package net.garvemex.tesla;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import brachy.modularui.screen.ModularScreen;
import brachy.modularui.widgets.ButtonWidget;
import brachy.modularui.widgets.SliderWidget;
import brachy.modularui.widgets.TextWidget;
import brachy.modularui.widgets.ToggleButton;

import com.gregtechceu.gtceu.api.capability.GTCapabilityHelper;
import com.gregtechceu.gtceu.api.item.module.ModuleContext;

import net.minecraft.client.KeyMapping;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.garvemex.tesla.common.data.item.PhoenixMovementModules;
import net.garvemex.tesla.common.data.item.PhoenixWingModule;

import org.junit.jupiter.api.Test;

class SuiteMenuTest {

    /**
     * Module slots follow install order, so on the test chestplate slot 0 is the wing and slot 1
     * the mender.
     */
    private static ModuleContext slot(ItemStack piece, int slot) {
        return GTCapabilityHelper.getModularItem(piece).getModuleContextForSlot(slot);
    }

    private static ModularScreen open(Suit suit) {
        // Clicking the mapping and ticking once lets the client handle the key; the cast passes
        // through null when no screen opened, which the container test expects.
        KeyMapping.get("key.garvemex.suite_menu").click();
        suit.host.tick(1);
        return (ModularScreen) suit.host.client.screen;
    }

    @Test
    void menuShowsThePiecesAndItsSettingsChangeTheWornModules() {
        Suit suit = new Suit();
        suit.wear(EquipmentSlot.HEAD);
        ItemStack chest = suit.wear(EquipmentSlot.CHEST, "phoenix_wing", "phoenix_mender");
        suit.wear(EquipmentSlot.LEGS, "phoenix_magnet");
        ModularScreen screen = open(suit);
        var main = screen.getMainPanel();
        // The four toggles run head, chest, legs, feet, so index 1 is the chestplate and index 3
        // the boots that are not worn.
        var pieces = main.find(ToggleButton.class);
        assertEquals(4, pieces.size());
        var texts = main.find(TextWidget.class).stream().map(TextWidget::getText).toList();
        assertTrue(texts.contains("Phoenix Tech Suite") && texts.contains("No modules installed"), texts.toString());
        assertTrue(texts.contains("Phoenix Tech Chestplate") && texts.contains("Select an armour piece"), texts.toString());
        assertEquals("-", pieces.get(3).overlayText(), "no boots worn");

        pieces.get(1).click();
        assertTrue(pieces.get(1).isValue(), "the chestplate page is shown");
        // Only module buttons carry overlay text here, so the filter keeps them in install order:
        // wing, then mender.
        var modules = main.find(ButtonWidget.class).stream().filter(b -> b.overlayText() != null).toList();
        assertEquals("Phoenix Wing", modules.get(0).overlayText());
        assertEquals("Wing flight paid from the suit, the Tesla network or nothing in creative modes.",
                ((net.minecraft.network.chat.Component) modules.get(0).tooltip().get(0)).getString());

        modules.get(0).click(0);
        // The panel id joins the piece index 1 and the module index 0.
        var wing = screen.getPanel("suite1_module0");
        wing.find(ToggleButton.class).get(0).click();
        assertFalse(slot(chest, 0).getModule().isEnabled(slot(chest, 0)), "enabled toggle reaches the worn chestplate");
        // The mode button is found by its current label Basic; left clicks step forward and a
        // right click steps back, so two left clicks give mode 2 and the right click returns it to
        // 1.
        var cycle = wing.find(ButtonWidget.class).stream().filter(b -> "Basic".equals(b.overlayText())).findFirst().get();
        cycle.click(0);
        cycle.click(0);
        assertEquals(2, slot(chest, 0).getData(PhoenixWingModule.WingData.class).mode());
        cycle.click(1);
        assertEquals(1, slot(chest, 0).getData(PhoenixWingModule.WingData.class).mode());
        wing.find(SliderWidget.class).get(0).setValue(12);
        assertEquals(12, slot(chest, 0).getData(PhoenixWingModule.WingData.class).flightSpeed());

        modules.get(1).click(0);
        // Opening the mender's panel removes the wing's, so at most one module panel is open at a
        // time.
        assertNull(screen.getPanel("suite1_module0"), "opening one module's panel closes the other");
        screen.getPanel("suite1_module1").find(SliderWidget.class).get(0).setValue(4);
        assertEquals(4, slot(chest, 1).getData(PhoenixMovementModules.LevelData.class).level());
    }

    @Test
    void noMenuWhileAContainerIsOpen() {
        Suit suit = new Suit();
        // An open container menu, even an empty anonymous one, keeps the key from opening the
        // screen.
        suit.player.containerMenu = new AbstractContainerMenu(1) {};
        assertNull(open(suit));
    }
}
