package net.garvemex.tesla.api.suite;

import com.gregtechceu.gtceu.api.capability.GTCapabilityHelper;
import com.gregtechceu.gtceu.api.item.module.IModularItem;
import com.gregtechceu.gtceu.api.item.module.ItemModule;
import com.gregtechceu.gtceu.api.item.module.ModuleContext;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.garvemex.tesla.common.data.item.PhoenixTechArmorItem;

import org.jetbrains.annotations.Nullable;

/**
 * Read-only queries over the worn Phoenix suite: set membership and installed
 * module state.
 *
 * <p>The pieces are {@link PhoenixTechArmorItem}s, and modules are resolved
 * through GT's modular item capability on each armor slot.
 */
public final class PhoenixSuiteApi {

    /**
     * This order fixes the search order in findModule, helmet first and boots last.
     */
    private static final EquipmentSlot[] ARMOR = {
            EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};

    private PhoenixSuiteApi() {}

    /** Amount of worn phoenix pieces. 0–4. */
    public static int piecesWorn(LivingEntity entity) {
        int n = 0;
        for (EquipmentSlot s : ARMOR) {
            if (entity.getItemBySlot(s).getItem() instanceof PhoenixTechArmorItem) n++;
        }
        return n;
    }

    /** True once all four pieces are worn. */
    public static boolean isFullSet(LivingEntity entity) {
        // Comparing with 4 relies on ARMOR holding exactly four slots.
        return piecesWorn(entity) == 4;
    }

    /**
     * Resolves the first installed module on any worn piece whose class matches,
     * or null if none is installed. Does not check whether the module is enabled.
     */
    @Nullable
    public static ModuleContext findModule(LivingEntity entity, Class<? extends ItemModule> clazz) {
        for (EquipmentSlot s : ARMOR) {
            ItemStack stack = entity.getItemBySlot(s);
            IModularItem mod = GTCapabilityHelper.getModularItem(stack);
            // Slots whose stack has no modular item capability are skipped.
            if (mod == null) continue;
            for (ModuleContext ctx : mod.getAllModuleInstances()) {
                // isInstance also matches subclasses. When several modules match, the first in
                // slot and module order wins.
                if (clazz.isInstance(ctx.getModule())) return ctx;
            }
        }
        return null;
    }

    /** {@code findModule} + the {@link ItemModule#isEnabled} check. */
    public static boolean hasActiveModule(LivingEntity entity, Class<? extends ItemModule> clazz) {
        ModuleContext ctx = findModule(entity, clazz);
        // Only the first match is tested. If that one is disabled, the result is false even when
        // an enabled match sits on a later piece.
        return ctx != null && ctx.getModule().isEnabled(ctx);
    }
}
