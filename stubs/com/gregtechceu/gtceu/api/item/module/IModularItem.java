// Stand-in for GregTech's IModularItem: a view on a modular stack's modules.
package com.gregtechceu.gtceu.api.item.module;
import java.util.*;
import java.util.stream.*;
import net.minecraft.world.item.*;
public interface IModularItem {
    int SLOTS = 8; // every modular piece has 8 module slots here
    ItemStack getStack();
    default ModularItemData getData() { return getStack().getOrDefault(ModularItemData.TYPE, ModularItemData.EMPTY); }
    default List<Integer> getSlots() { return IntStream.range(0, SLOTS).boxed().toList(); }
    default List<ModuleContext> getAllModuleInstances() { return getData().modules().stream().map(d -> new ModuleContext(getStack(), this, d)).toList(); }
    default ModuleContext getModuleContextForSlot(int slot) {
        ModuleData d = getData().getModuleDataForSlot(slot);
        return d == null ? null : new ModuleContext(getStack(), this, d);
    }
    default void setModuleData(ModuleData data) { getStack().set(ModularItemData.TYPE, getData().with(data)); }
    default int getFreeSlot() { return getSlots().stream().filter(i -> getData().getModuleDataForSlot(i) == null).findFirst().orElse(-1); }
    // Installs module (with one of moduleItem) into the first free slot; false when full.
    default boolean install(ItemModule module, ItemStack moduleItem) {
        int slot = getFreeSlot();
        if (slot < 0) return false;
        ItemStack one = moduleItem.copy();
        one.setCount(1);
        setModuleData(module.defaultModuleData(slot, module, one));
        return true;
    }
}
