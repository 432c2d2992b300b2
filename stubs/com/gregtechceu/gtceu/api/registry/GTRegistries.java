// Stand-in for GregTech's GTRegistries: the item-module registry (in BuiltInRegistries.REGISTRY) and machine definitions.
package com.gregtechceu.gtceu.api.registry;
import com.gregtechceu.gtceu.api.item.module.ItemModule;
import com.gregtechceu.gtceu.api.machine.MachineDefinition;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
public final class GTRegistries {
    public static final Registry<ItemModule> ITEM_MODULES = BuiltInRegistries.REGISTRY.register(Keys.ITEM_MODULE.location(), new Registry<>(Keys.ITEM_MODULE));
    public static final Registry<MachineDefinition> MACHINES = new Registry<>(ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("gtceu", "machine")));
    public static void init() {}
    public static final class Keys {
        public static final ResourceKey<Registry<ItemModule>> ITEM_MODULE = ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("gtceu", "item_module"));
        static { init(); } // touching the key creates the registry
    }
}
