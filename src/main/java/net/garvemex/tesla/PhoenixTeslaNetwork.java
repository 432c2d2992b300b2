/*
 * Starts the mod: loading this class creates the registrate entries for the spark particle and the
 * tower multiblock. The constructor then loads the item, module and datagen classes so their
 * entries register, and hooks payload registration onto the mod bus. It also starts client setup,
 * but only on a physical client. Payload registration pairs each packet's type and stream codec
 * with its handler: four packets go client to server and two go server to client.
 */
package net.garvemex.tesla;

import com.gregtechceu.gtceu.api.machine.MachineDefinition;
import com.gregtechceu.gtceu.api.registry.registrate.GTRegistrate;
import com.tterrag.registrate.util.entry.RegistryEntry;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.garvemex.tesla.client.PhoenixTeslaClient;
import net.garvemex.tesla.common.data.item.PhoenixModules;
import net.garvemex.tesla.common.data.item.PhoenixTeslaItems;
import net.garvemex.tesla.common.machine.multiblock.electric.TeslaTowerMachine;
import net.garvemex.tesla.common.registry.PhoenixRegistration;
import net.garvemex.tesla.datagen.PhoenixTeslaDatagen;
import net.garvemex.tesla.network.packet.C2SLoreScanPacket;
import net.garvemex.tesla.network.packet.C2SOpenSuiteMenuPacket;
import net.garvemex.tesla.network.packet.C2STeslaDischargePacket;
import net.garvemex.tesla.network.packet.C2STeslaTowerRequestPacket;
import net.garvemex.tesla.network.packet.S2CTeslaStatusPacket;
import net.garvemex.tesla.network.packet.S2CTeslaTowerPacket;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The mod's start: registers the Phoenix suite, its modules, the Tesla Tower, the spark
 * particle and the network payloads.
 */
@Mod(PhoenixTeslaNetwork.MOD_ID)
public class PhoenixTeslaNetwork {

    public static final String MOD_ID = "garvemex";
    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);
    /**
     * Same registrate instance PhoenixTeslaItems uses through PhoenixRegistration, so all entries
     * share one namespace and registration pass.
     */
    public static final GTRegistrate PHOENIX_TESLA_REGISTRATE = PhoenixRegistration.REGISTRATE;

    /**
     * PhoenixTeslaClient reads this entry with get() when it attaches the sprite provider.
     */
    public static final RegistryEntry<ParticleType<?>, SimpleParticleType> TESLA_SPARK = PHOENIX_TESLA_REGISTRATE
            .simple("tesla_spark", Registries.PARTICLE_TYPE, () -> new SimpleParticleType(false));
    /**
     * TeslaTowerMachine::new is the factory that builds the machine for each placed tower block.
     */
    public static final MachineDefinition TESLA_TOWER = PHOENIX_TESLA_REGISTRATE
            .multiblock("tesla_tower", TeslaTowerMachine::new).register();

    public PhoenixTeslaNetwork(IEventBus modBus) {
        // PhoenixTeslaItems.init() is empty; calling it only forces the class to load so its
        // static entries are created here.
        PhoenixTeslaItems.init();
        PhoenixModules.init();
        PhoenixTeslaDatagen.init();
        modBus.addListener(PhoenixTeslaNetwork::registerPayloads);
        // Client classes are touched only on a physical client, so a dedicated server never loads
        // key-mapping or particle code.
        if (FMLEnvironment.dist.isClient()) PhoenixTeslaClient.init(modBus);
    }

    /**
     * For example, id("tesla_spark") gives garvemex:tesla_spark.
     */
    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }

    private static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // Version string for this mod's payload set.
        PayloadRegistrar registrar = event.registrar("1");
        // playToServer handlers run on the server for packets the client sends, as
        // PhoenixTeslaClient does on key presses.
        registrar.playToServer(C2SOpenSuiteMenuPacket.TYPE, C2SOpenSuiteMenuPacket.STREAM_CODEC, C2SOpenSuiteMenuPacket::handle);
        registrar.playToServer(C2STeslaDischargePacket.TYPE, C2STeslaDischargePacket.STREAM_CODEC, C2STeslaDischargePacket::handle);
        registrar.playToServer(C2SLoreScanPacket.TYPE, C2SLoreScanPacket.STREAM_CODEC, C2SLoreScanPacket::handle);
        registrar.playToServer(C2STeslaTowerRequestPacket.TYPE, C2STeslaTowerRequestPacket.STREAM_CODEC,
                C2STeslaTowerRequestPacket::handle);
        // playToClient handlers run on the client; TeslaTowerMachine.onUse sends the tower packet
        // to open the screen.
        registrar.playToClient(S2CTeslaStatusPacket.TYPE, S2CTeslaStatusPacket.STREAM_CODEC, S2CTeslaStatusPacket::handle);
        registrar.playToClient(S2CTeslaTowerPacket.TYPE, S2CTeslaTowerPacket.STREAM_CODEC, S2CTeslaTowerPacket::handle);
    }
}
