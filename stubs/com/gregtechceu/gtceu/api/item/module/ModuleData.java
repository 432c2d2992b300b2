// Stand-in for GregTech's ModuleData: immutable per-install data of one module.
package com.gregtechceu.gtceu.api.item.module;
import com.gregtechceu.gtceu.api.registry.*;
import com.mojang.datafixers.*;
import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
public class ModuleData {
    static final Codec<ItemModule> MODULE_CODEC = ResourceLocation.CODEC.xmap(
            id -> Objects.requireNonNull(GTRegistries.ITEM_MODULES.get(id), "unknown item module " + id), ItemModule::getId);
    static final MapCodec<ModuleData> CODEC = RecordCodecBuilder.mapCodec(i -> baseCodec(i).apply(i, ModuleData::new));
    protected final int slot;
    protected final ItemModule module;
    protected final ItemStack moduleItem;
    protected final boolean enabled;
    public ModuleData(int slot, ItemModule module, ItemStack moduleItem, boolean enabled) {
        this.slot = slot; this.module = module; this.moduleItem = moduleItem == null ? ItemStack.EMPTY : moduleItem; this.enabled = enabled;
    }
    public static <T extends ModuleData> Products.P4<T, Integer, ItemModule, ItemStack, Boolean> baseCodec(RecordCodecBuilder.Instance<T> i) {
        return i.group(Codec.INT.fieldOf("slot").forGetter(d -> d.slot), MODULE_CODEC.fieldOf("module").forGetter(d -> d.module),
                ItemStack.OPTIONAL_CODEC.optionalFieldOf("item", ItemStack.EMPTY).forGetter(d -> d.moduleItem),
                Codec.BOOL.optionalFieldOf("enabled", true).forGetter(d -> d.enabled));
    }
    public ItemStack getModuleItem() { return moduleItem; }
    public ModuleData withModuleItem(ItemStack stack) { return new ModuleData(slot, module, stack, enabled); }
    public ModuleData withEnabled(boolean enabled) { return new ModuleData(slot, module, moduleItem, enabled); }
    public ModuleData copy() { return new ModuleData(slot, module, moduleItem.copy(), enabled); }
    @Override public boolean equals(Object o) {
        return o instanceof ModuleData d && d.getClass() == getClass() && slot == d.slot && module == d.module && enabled == d.enabled
                && ItemStack.matches(moduleItem, d.moduleItem);
    }
    @Override public int hashCode() { return Objects.hash(slot, module, enabled); }
}
