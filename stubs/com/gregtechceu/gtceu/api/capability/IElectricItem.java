// Stand-in for GregTech's IElectricItem: a chargeable item; Stack keeps the charge on the ItemStack (component).
package com.gregtechceu.gtceu.api.capability;
import com.gregtechceu.gtceu.api.GTValues;
import com.mojang.serialization.Codec;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.ItemStack;
public interface IElectricItem {
    DataComponentType<Long> CHARGE = new DataComponentType<>("gtceu:charge", Codec.LONG);
    long getCharge();
    long getMaxCharge();
    long getTransferLimit();
    int getTier();
    boolean canUse(long amount);
    long charge(long amount, int tier, boolean ignoreTransferLimit, boolean simulate);
    long discharge(long amount, int tier, boolean ignoreTransferLimit, boolean externally, boolean simulate); // externally: not distinguished here
    /** The charge of {@code stack}, holding at most {@code max} EU at voltage tier {@code tier}. */
    record Stack(ItemStack stack, long max, int tier) implements IElectricItem {
        public long getCharge() { return stack.getOrDefault(CHARGE, 0L); }
        public long getMaxCharge() { return max; }
        public long getTransferLimit() { return GTValues.V[tier]; }
        public int getTier() { return tier; }
        public boolean canUse(long amount) { return getCharge() >= amount; }
        public long charge(long amount, int sourceTier, boolean ignoreLimit, boolean simulate) {
            if (sourceTier < tier || amount <= 0) return 0;
            long add = Math.min(ignoreLimit ? amount : Math.min(amount, getTransferLimit()), max - getCharge());
            if (!simulate && add > 0) stack.set(CHARGE, getCharge() + add);
            return Math.max(add, 0);
        }
        public long discharge(long amount, int sinkTier, boolean ignoreLimit, boolean externally, boolean simulate) {
            if (sinkTier < tier || amount <= 0) return 0;
            long take = Math.min(ignoreLimit ? amount : Math.min(amount, getTransferLimit()), getCharge());
            if (!simulate && take > 0) stack.set(CHARGE, getCharge() - take);
            return take;
        }
    }
}
