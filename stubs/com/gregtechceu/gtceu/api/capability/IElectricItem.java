// Stand-in for GregTech's IElectricItem: Stack keeps the charge on the stack.
package com.gregtechceu.gtceu.api.capability;
import com.gregtechceu.gtceu.api.*;
import com.mojang.serialization.*;
import net.minecraft.core.component.*;
import net.minecraft.world.item.*;
public interface IElectricItem {
    DataComponentType<Long> CHARGE = new DataComponentType<>("gtceu:charge", Codec.LONG);
    ItemStack stack();
    long getMaxCharge();
    int getTier();
    default long getCharge() { return stack().getOrDefault(CHARGE, 0L); }
    default long getTransferLimit() { return GTValues.V[getTier()]; }
    default boolean canUse(long amount) { return getCharge() >= amount; }
    default long charge(long amount, int tier, boolean ignoreTransferLimit, boolean simulate) {
        return transfer(amount, tier, ignoreTransferLimit, simulate, getMaxCharge() - getCharge(), 1);
    }
    // externally: not distinguished here
    default long discharge(long amount, int tier, boolean ignoreTransferLimit, boolean externally, boolean simulate) {
        return transfer(amount, tier, ignoreTransferLimit, simulate, getCharge(), -1);
    }
    private long transfer(long amount, int tier, boolean ignoreLimit, boolean simulate, long room, int sign) {
        if (tier < getTier() || amount <= 0) return 0;
        long n = Math.max(0, Math.min(ignoreLimit ? amount : Math.min(amount, getTransferLimit()), room));
        if (!simulate && n > 0) stack().set(CHARGE, getCharge() + sign * n);
        return n;
    }
    // The charge of stack, holding at most getMaxCharge EU at voltage tier getTier.
    record Stack(ItemStack stack, long getMaxCharge, int getTier) implements IElectricItem {}
}
