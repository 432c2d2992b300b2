// Stand-in for GregTech's GTRegistries: the item-module and machine registries.
package com.gregtechceu.gtceu.api.registry;
import com.gregtechceu.gtceu.api.item.module.*;
import com.gregtechceu.gtceu.api.machine.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
public final class GTRegistries {
    public static final Registry<ItemModule> ITEM_MODULES = BuiltInRegistries.REGISTRY.register(Keys.ITEM_MODULE.location(), new Registry<>(Keys.ITEM_MODULE));
    public static final Registry<MachineDefinition> MACHINES = new Registry<>(ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("gtceu", "machine")));
    public static void init() {}
    public static final class Keys {
        public static final ResourceKey<Registry<ItemModule>> ITEM_MODULE = ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("gtceu", "item_module"));
        static { init(); } // touching the key creates the registry
    }
}
