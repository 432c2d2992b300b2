// Stand-in for GregTech's ArmorUtils: module energy in fixed-point credits, charging carried items, the HUD.
package com.gregtechceu.gtceu.api.item.armor;
import com.gregtechceu.gtceu.api.capability.GTCapabilityHelper;
import com.gregtechceu.gtceu.api.capability.IElectricItem;
import com.mojang.serialization.Codec;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
public final class ArmorUtils {
    public static final long CREDITS_PER_EU = 1000;
    /** Credits already paid for in whole EU but not used yet. */
    public static final DataComponentType<Long> CREDIT = new DataComponentType<>("gtceu:energy_credit", Codec.LONG);
    public static long toModuleEnergyCredits(double eu) { return Math.round(eu * CREDITS_PER_EU); }
    /** Draws {@code credits} from the armour's charge (whole EU at a time, the rest kept on the stack); false if too little. */
    public static boolean useModuleEnergy(ItemStack armor, long credits, boolean simulate) {
        IElectricItem bat = GTCapabilityHelper.getElectricItem(armor);
        if (bat == null) return false;
        long have = armor.getOrDefault(CREDIT, 0L), need = Math.max(0, credits - have);
        long eu = (need + CREDITS_PER_EU - 1) / CREDITS_PER_EU;
        if (eu > 0 && !bat.canUse(eu)) return false;
        if (!simulate) {
            if (eu > 0) bat.discharge(eu, bat.getTier(), true, false, false);
            armor.set(CREDIT, have + eu * CREDITS_PER_EU - credits);
        }
        return true;
    }
    /** Moves charge from {@code sourceBattery} into the electric items in the player's inventory. */
    public static void chargeCarriedItems(Player player, ItemStack source, IElectricItem sourceBattery, long transferLimit) {
        Inventory inv = player.getInventory();
        for (int i = 0; i < inv.getContainerSize(); i++) {
            ItemStack s = inv.getItem(i);
            IElectricItem target = s == source ? null : GTCapabilityHelper.getElectricItem(s);
            if (target == null) continue;
            long offer = sourceBattery.discharge(transferLimit, sourceBattery.getTier(), true, true, true);
            long taken = target.charge(offer, sourceBattery.getTier(), true, false);
            if (taken > 0) sourceBattery.discharge(taken, sourceBattery.getTier(), true, true, false);
        }
    }
    /** The armour HUD: the lines modules add. */
    public static class ModularHUD {
        private final List<Component> lines = new ArrayList<>();
        public void newLine(Component line) { lines.add(line); }
        public List<Component> getLines() { return lines; }
    }
}
