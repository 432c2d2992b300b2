// Stand-in for GregTech's stored module list (a data component).
package com.gregtechceu.gtceu.api.item.module;
import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.core.component.*;
public record ModularItemData(List<ModuleData> modules) {
    public static final ModularItemData EMPTY = new ModularItemData(List.of());
    // Each entry is written by its module's own codec and read back by the module id it carries.
    @SuppressWarnings("unchecked")
    private static final Codec<ModuleData> ENTRY_CODEC = new Codec<>() {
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
    public ModuleData getModuleDataForSlot(int slot) { return modules.stream().filter(d -> d.slot == slot).findFirst().orElse(null); }
    // A copy with data stored in its slot, replacing what was there.
    public ModularItemData with(ModuleData data) {
        List<ModuleData> l = new ArrayList<>(modules);
        l.removeIf(d -> d.slot == data.slot);
        l.add(data);
        l.sort(Comparator.comparingInt(d -> d.slot));
        return new ModularItemData(l);
    }
}
