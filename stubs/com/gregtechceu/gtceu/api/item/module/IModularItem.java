// Stand-in for GregTech's IModularItem: a view on a modular stack whose modules live in ModularItemData.
package com.gregtechceu.gtceu.api.item.module;
import java.util.List;
import java.util.stream.IntStream;
import net.minecraft.world.item.ItemStack;
@FunctionalInterface
public interface IModularItem {
    int SLOTS = 8; // stand-in: every modular piece has 8 module slots
    ItemStack getStack();
    default ModularItemData getData() { return getStack().getOrDefault(ModularItemData.TYPE, ModularItemData.EMPTY); }
    default List<Integer> getSlots() { return IntStream.range(0, SLOTS).boxed().toList(); }
    default List<ModuleContext> getAllModuleInstances() { return getData().modules().stream().map(d -> new ModuleContext(getStack(), this, d)).toList(); }
    default ModuleContext getModuleContextForSlot(int slot) {
        ModuleData d = getData().getModuleDataForSlot(slot);
        return d == null ? null : new ModuleContext(getStack(), this, d);
    }
    default void setModuleData(ModuleData data) { getStack().set(ModularItemData.TYPE, getData().with(data)); }
    default int getFreeSlot() {
        for (int i = 0; i < SLOTS; i++) if (getData().getModuleDataForSlot(i) == null) return i;
        return -1;
    }
    /** Installs {@code module} (with one of {@code moduleItem}) into the first free slot; false when full. */
    default boolean install(ItemModule module, ItemStack moduleItem) {
        int slot = getFreeSlot();
        if (slot < 0) return false;
        ItemStack one = moduleItem.copy();
        one.setCount(1);
        setModuleData(module.defaultModuleData(slot, module, one));
        return true;
    }
}
