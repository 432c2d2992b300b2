/*
 * Opens the armor module screen for a player and records which armor stacks it was opened against.
 * open builds an ArmorGuiData that captures the four worn stacks, and writeGuiData encodes those
 * stacks in slot order. readGuiData decodes them back into a new data object in that same order.
 * canInteractWith reports the screen as unusable once the player dies or any slot no longer holds
 * the exact stack object that was captured. ARMOR_SLOTS fixes the slot order shared by all of
 * these.
 */
package net.garvemex.tesla.common.ui;

import brachy.modularui.api.IUIHolder;
import brachy.modularui.factory.AbstractUIFactory;
import brachy.modularui.factory.GuiData;
import brachy.modularui.factory.GuiManager;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.garvemex.tesla.PhoenixTeslaNetwork;

public class PhoenixArmorUIFactory extends AbstractUIFactory<PhoenixArmorUIFactory.ArmorGuiData> {

    public static final PhoenixArmorUIFactory INSTANCE = new PhoenixArmorUIFactory();

    /**
     * The data constructor, the encoder, the decoder and the interaction check all index by this
     * order, so reordering or resizing it changes every one of them together.
     */
    public static final EquipmentSlot[] ARMOR_SLOTS = {
            EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET
    };

    protected PhoenixArmorUIFactory() {
        super(PhoenixTeslaNetwork.id("suite_modules"));
    }

    public static void register() {
        GuiManager.registerFactory(INSTANCE);
    }

    public void open(Player player) {
        GuiManager.open(this, new ArmorGuiData(player), verifyServerSide(player));
    }

    @Override
    public IUIHolder<ArmorGuiData> getGuiHolder(ArmorGuiData data) {
        return new PhoenixArmorManagerUI();
    }

    @Override
    public boolean canInteractWith(Player player, ArmorGuiData data) {
        if (player != data.getPlayer() || !player.isAlive()) return false;
        for (int i = 0; i < ARMOR_SLOTS.length; i++) {
            // The check compares references with !=, so a replaced stack fails even when it is an
            // equal copy, and the screen stops being usable.
            if (player.getItemBySlot(ARMOR_SLOTS[i]) != data.armor[i]) return false;
        }
        return true;
    }

    @Override
    public void writeGuiData(ArmorGuiData data, RegistryFriendlyByteBuf buffer) {
        for (ItemStack stack : data.armor) {
            ItemStack.OPTIONAL_STREAM_CODEC.encode(buffer, stack);
        }
    }

    @Override
    public ArmorGuiData readGuiData(Player player, RegistryFriendlyByteBuf buffer) {
        ArmorGuiData data = new ArmorGuiData(player);
        for (int i = 0; i < ARMOR_SLOTS.length; i++) {
            // Exactly four stacks are read, in the order writeGuiData wrote them. These replace
            // the stacks the constructor first copied from the local player.
            data.armor[i] = ItemStack.OPTIONAL_STREAM_CODEC.decode(buffer);
        }
        return data;
    }

    public static class ArmorGuiData extends GuiData {
        final ItemStack[] armor;

        ArmorGuiData(Player player) {
            super(player);
            armor = new ItemStack[ARMOR_SLOTS.length];
            for (int i = 0; i < ARMOR_SLOTS.length; i++) {
                armor[i] = player.getItemBySlot(ARMOR_SLOTS[i]);
            }
        }
    }
}
