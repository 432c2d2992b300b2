// Stand-in for GregTech's ModuleData: immutable per-install data of one module (slot, module, item, enabled).
package com.gregtechceu.gtceu.api.item.module;
import com.gregtechceu.gtceu.api.registry.GTRegistries;
import com.mojang.datafixers.Products;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Objects;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
public class ModuleData {
    /** A module by its id in the GT item-module registry. */
    public static final Codec<ItemModule> MODULE_CODEC = ResourceLocation.CODEC.xmap(
            id -> Objects.requireNonNull(GTRegistries.ITEM_MODULES.get(id), "unknown item module " + id), ItemModule::getId);
    public static final MapCodec<ModuleData> CODEC = RecordCodecBuilder.mapCodec(i -> baseCodec(i).apply(i, ModuleData::new));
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
    public int getSlot() { return slot; }
    public ItemModule getModule() { return module; }
    public ItemStack getModuleItem() { return moduleItem; }
    public boolean isEnabled() { return enabled; }
    public ModuleData withModuleItem(ItemStack stack) { return new ModuleData(slot, module, stack, enabled); }
    public ModuleData withEnabled(boolean enabled) { return new ModuleData(slot, module, moduleItem, enabled); }
    public ModuleData copy() { return new ModuleData(slot, module, moduleItem.copy(), enabled); }
    @Override public boolean equals(Object o) {
        return o instanceof ModuleData d && d.getClass() == getClass() && slot == d.slot && module == d.module && enabled == d.enabled
                && ItemStack.matches(moduleItem, d.moduleItem);
    }
    @Override public int hashCode() { return Objects.hash(slot, module, enabled); }
}
