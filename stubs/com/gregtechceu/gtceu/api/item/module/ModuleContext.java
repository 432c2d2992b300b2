// Stand-in for GregTech's ModuleContext: one installed module.
package com.gregtechceu.gtceu.api.item.module;
import net.minecraft.world.item.*;
public class ModuleContext {
    private final ItemStack appliedTo;
    private final IModularItem modularItem;
    private ModuleData data;
    public ModuleContext(ItemStack appliedTo, IModularItem modularItem, ModuleData data) { this.appliedTo = appliedTo; this.modularItem = modularItem; this.data = data; }
    public ItemModule getModule() { return getData().module; }
    public ModuleData getData() { return data; }
    public <T extends ModuleData> T getData(Class<T> type) { return type.cast(getData()); }
    public void setData(ModuleData data) { modularItem.setModuleData(data); this.data = data; }
    public ItemStack getAppliedTo() { return appliedTo; }
    public IModularItem getModularItemStack() { return modularItem; }
}
