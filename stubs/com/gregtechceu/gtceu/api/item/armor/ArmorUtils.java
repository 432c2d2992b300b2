// Stand-in for GregTech's ArmorUtils: module energy, charging carried items, the HUD.
package com.gregtechceu.gtceu.api.item.armor;
import com.gregtechceu.gtceu.api.capability.*;
import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
public final class ArmorUtils {
    public static final long CREDITS_PER_EU = 1000;
    public static final DataComponentType<Long> CREDIT = new DataComponentType<>("gtceu:energy_credit", Codec.LONG);
    public static long toModuleEnergyCredits(double eu) { return Math.round(eu * CREDITS_PER_EU); }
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
    public static void chargeCarriedItems(Player player, ItemStack source, IElectricItem sourceBattery, long transferLimit) {
        Inventory inv = player.getInventory();
        int tier = sourceBattery.getTier();
        for (int i = 0; i < inv.getContainerSize(); i++) {
            ItemStack s = inv.getItem(i);
            IElectricItem target = s == source ? null : GTCapabilityHelper.getElectricItem(s);
            if (target == null) continue;
            long taken = target.charge(sourceBattery.discharge(transferLimit, tier, true, true, true), tier, true, false);
            if (taken > 0) sourceBattery.discharge(taken, tier, true, true, false);
        }
    }
    public static class ModularHUD {
        private final List<Component> lines = new ArrayList<>();
        public void newLine(Component line) { lines.add(line); }
        public List<Component> getLines() { return lines; }
    }
}
