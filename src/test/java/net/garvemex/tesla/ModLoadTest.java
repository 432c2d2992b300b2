package net.garvemex.tesla;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gregtechceu.gtceu.api.registry.GTRegistries;

import example.PhoenixHost;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

class ModLoadTest {

    private static long ours(java.util.Collection<ResourceLocation> ids) {
        return ids.stream().filter(id -> id.getNamespace().equals("garvemex")).count();
    }

    @Test
    void modLoadRegistersItemsModulesPayloadsKeysParticleAndTower() {
        PhoenixHost.load();
        assertEquals(16, ours(BuiltInRegistries.ITEM.keySet()));
        assertEquals(12, ours(GTRegistries.ITEM_MODULES.keySet()));
        assertEquals(6, ours(PacketDistributor.PAYLOADS.keySet()));
        assertEquals(12, ours(PhoenixHost.RECIPES.keySet()));
        assertEquals(3, PhoenixHost.KEYS.getMappings().size());
        assertTrue(BuiltInRegistries.PARTICLE_TYPE.containsKey(PhoenixTeslaNetwork.id("tesla_spark")));
        assertTrue(GTRegistries.MACHINES.containsKey(PhoenixTeslaNetwork.id("tesla_tower")));
    }
}
