// Stand-in for GregTech's stored module list: the immutable data-component value on a modular stack.
package com.gregtechceu.gtceu.api.item.module;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.*;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.ResourceLocation;
public record ModularItemData(List<ModuleData> modules) {
    public static final ModularItemData EMPTY = new ModularItemData(List.of());
    /** Each entry is written by its module's own codec and read back by the module id it carries. */
    @SuppressWarnings("unchecked")
    public static final Codec<ModuleData> ENTRY_CODEC = new Codec<>() {
        public Object encode(ModuleData d) {
            Map<String, Object> out = new LinkedHashMap<>();
            ((MapCodec<ModuleData>) d.module.moduleDataCodec()).encode(d, out);
            return out;
        }
        public ModuleData decode(Object tree) {
            Map<String, Object> in = (Map<String, Object>) tree;
            return ModuleData.MODULE_CODEC.decode(in.get("module")).moduleDataCodec().decode(in);
        }
    };
    public static final DataComponentType<ModularItemData> TYPE = new DataComponentType<>("gtceu:item_modules",
            ENTRY_CODEC.listOf().xmap(ModularItemData::new, ModularItemData::modules));
    public ModularItemData { modules = List.copyOf(modules); }
    public ModuleData getModuleDataForSlot(int slot) {
        for (ModuleData d : modules) if (d.slot == slot) return d;
        return null;
    }
    /** A copy with {@code data} stored in its slot (replacing what was there). */
    public ModularItemData with(ModuleData data) {
        List<ModuleData> l = new ArrayList<>(modules);
        l.removeIf(d -> d.slot == data.slot);
        l.add(data);
        l.sort(Comparator.comparingInt(d -> d.slot));
        return new ModularItemData(l);
    }
}
