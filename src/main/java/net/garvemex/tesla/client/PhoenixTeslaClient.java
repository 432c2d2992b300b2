/*
 * Sets up the client side of the suite. init puts key and particle registration on the mod bus and
 * a per-tick listener on the game bus. The three key mappings are registered once, then polled
 * after every client tick, and each buffered press becomes one packet to the server. The particle
 * provider builds a TeslaSparkParticle for each spawn of the mod's spark type and picks a sprite
 * for it from the set.
 */
package net.garvemex.tesla.client;

import net.minecraft.client.KeyMapping;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.PacketDistributor;
import net.garvemex.tesla.PhoenixTeslaNetwork;
import net.garvemex.tesla.client.particles.TeslaSparkParticle;
import net.garvemex.tesla.network.packet.C2SLoreScanPacket;
import net.garvemex.tesla.network.packet.C2SOpenSuiteMenuPacket;
import net.garvemex.tesla.network.packet.C2STeslaDischargePacket;

import java.util.function.Supplier;

/**
 * Client start: the suite's key mappings, each sending its packet when pressed, and the
 * spark particle's provider.
 */
@OnlyIn(Dist.CLIENT)
public final class PhoenixTeslaClient {

    /**
     * Translation key of the controls category; PhoenixLangHandler names it.
     */
    private static final String CATEGORY = "key.categories.garvemex";
    /**
     * The integer is the default GLFW key code; players can rebind it in the controls screen.
     */
    public static final KeyMapping SUITE_MENU = new KeyMapping("key.garvemex.suite_menu", 85, CATEGORY); // U
    public static final KeyMapping TESLA_DISCHARGE = new KeyMapping("key.garvemex.tesla_discharge", 86, CATEGORY); // V
    public static final KeyMapping LORE_SCAN = new KeyMapping("key.garvemex.lore_scan", 66, CATEGORY); // B

    private PhoenixTeslaClient() {}

    /**
     * Called from the mod constructor, only on a physical client.
     */
    public static void init(IEventBus modBus) {
        modBus.addListener(PhoenixTeslaClient::registerKeys);
        modBus.addListener(PhoenixTeslaClient::registerParticles);
        NeoForge.EVENT_BUS.addListener(PhoenixTeslaClient::onClientTick);
    }

    private static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(SUITE_MENU);
        event.register(TESLA_DISCHARGE);
        event.register(LORE_SCAN);
    }

    private static void registerParticles(RegisterParticleProvidersEvent event) {
        // The provider ignores the velocity arguments and places the spark at the given position
        // only.
        event.registerSpriteSet(PhoenixTeslaNetwork.TESLA_SPARK.get(), sprites -> (type, level, x, y, z, xd, yd, zd) -> {
            TeslaSparkParticle spark = new TeslaSparkParticle(level, x, y, z);
            spark.pickSprite(sprites);
            return spark;
        });
    }

    /**
     * Post runs after the tick, so presses made during the tick are already buffered; keys are
     * polled in the order listed.
     */
    private static void onClientTick(ClientTickEvent.Post event) {
        send(SUITE_MENU, C2SOpenSuiteMenuPacket::new);
        send(TESLA_DISCHARGE, C2STeslaDischargePacket::new);
        send(LORE_SCAN, C2SLoreScanPacket::new);
    }

    /**
     * consumeClick takes one buffered press per call, so three presses in one tick send three
     * packets and none carry into the next tick.
     */
    private static void send(KeyMapping key, Supplier<CustomPacketPayload> packet) {
        while (key.consumeClick()) PacketDistributor.sendToServer(packet.get());
    }
}
