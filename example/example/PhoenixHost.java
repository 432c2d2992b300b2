/*
 * Loads the mod into a running game in a fixed order, then builds a world around it. load runs
 * first and stops early once it has succeeded in this JVM. It scans the mod's compiled classes and
 * constructs each @Mod class against the shared MOD_BUS. It then posts the registration events on
 * that bus, and only after that registers game-bus subscribers and collects addon recipes into
 * RECIPES. Each PhoenixHost creates a server, its overworld and one player that the client also
 * points at, and tick advances server and client together.
 */
package example;

import com.gregtechceu.gtceu.api.addon.GTAddon;
import com.gregtechceu.gtceu.api.addon.IGTAddon;
import com.gregtechceu.gtceu.api.registry.GTRegistries;
import com.gregtechceu.gtceu.common.data.GTItems;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.garvemex.tesla.common.registry.PhoenixRegistration;

/**
 * The host's part, as NeoForge and GregTech would play it: loads the mod once (mod bus, the
 * {@code @Mod} class, registration events, {@code @EventBusSubscriber} classes, the
 * {@code @GTAddon}'s recipes), then makes a server level with one player that the client shares.
 */
public final class PhoenixHost {

    public static final IEventBus MOD_BUS = BusBuilder.builder().build();
    public static final Map<ResourceLocation, Recipe<?>> RECIPES = new LinkedHashMap<>();
    /**
     * Kept after posting so tests and main can read back the key mappings the mod registered.
     */
    public static final RegisterKeyMappingsEvent KEYS = new RegisterKeyMappingsEvent();
    /**
     * Set only after every step of load succeeds, so a load that threw is attempted again by the
     * next call.
     */
    private static boolean loaded;

    public final MinecraftServer server;
    public final ServerLevel level;
    public final ServerPlayer player;
    public final Minecraft client = Minecraft.getInstance();

    /** A fresh world in {@code worldDir} with one player, joined by the client. */
    public PhoenixHost(Path worldDir) {
        // Loading comes first so registries and listeners are in place before any server or world
        // state exists.
        load();
        server = new MinecraftServer(worldDir);
        level = server.overworld();
        // A random UUID gives each host's player a distinct identity.
        player = new ServerPlayer(server, level, UUID.randomUUID(), "Phoenix");
        level.addFreshEntity(player);
        // Client and server share this one player object, so client-side code sees the same
        // equipment and state as the server.
        client.player = player;
        client.level = new ClientLevel(Level.OVERWORLD);
        // Starts with no screen open, so a caller can tell whether a key opened one.
        client.setScreen(null);
    }

    /** Runs {@code ticks} server and client ticks. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Server before client on each pass; a count of zero or less runs nothing.
            server.tick();
            client.tick();
        }
    }

    /** Loads the mod, once per JVM, as NeoForge and GregTech do at start-up. */
    public static synchronized void load() {
        if (loaded) return;
        try {
            List<Class<?>> classes = modClasses();
            for (Class<?> c : classes) {
                // Constructed before any event is posted, so their listeners on MOD_BUS exist in
                // time; a @Mod class without an IEventBus constructor makes load fail with
                // IllegalStateException.
                if (c.isAnnotationPresent(Mod.class)) c.getConstructor(IEventBus.class).newInstance(MOD_BUS);
            }
            // Payloads, then key mappings, then particle providers, each posted on the mod bus.
            MOD_BUS.post(new RegisterPayloadHandlersEvent());
            MOD_BUS.post(KEYS);
            MOD_BUS.post(new RegisterParticleProvidersEvent(Minecraft.getInstance().particleEngine));
            RegisterCapabilitiesEvent capabilities = new RegisterCapabilitiesEvent();
            // GregTech's own capabilities are registered before the mod's listeners receive the
            // same event object.
            GTItems.registerCapabilities(capabilities); // GregTech's own listener
            MOD_BUS.post(capabilities);
            for (Class<?> c : classes) {
                // Registered as a class on the game bus, not on MOD_BUS, so its static handlers
                // are the ones subscribed.
                if (c.isAnnotationPresent(EventBusSubscriber.class)) NeoForge.EVENT_BUS.register(c);
                // Each addon is made with its no-argument constructor and hands its recipes
                // directly to RECIPES.
                if (c.isAnnotationPresent(GTAddon.class)) {
                    ((IGTAddon) c.getConstructor().newInstance()).addRecipes(RECIPES::put);
                }
            }
            loaded = true;
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            // Reflection, scan and URI errors all surface as one unchecked failure, leaving loaded
            // false.
            throw new IllegalStateException("Could not load the mod", e);
        }
    }

    /** The mod's classes, found as NeoForge's scan would find them. */
    private static List<Class<?>> modClasses() throws IOException, URISyntaxException, ClassNotFoundException {
        // The scan root is the code source of PhoenixRegistration, and only the net/garvemex
        // subtree below it is walked.
        Path root = Path.of(PhoenixRegistration.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root.resolve("net/garvemex"))) {
            // Sorted paths give a stable class order, so constructors, subscribers and recipes run
            // in the same order on every load.
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                // Turns a relative path into a class name, e.g.
                // net/garvemex/tesla/utils/TeamUtils.class becomes
                // net.garvemex.tesla.utils.TeamUtils.
                String name = root.relativize(file).toString().replace(root.getFileSystem().getSeparator(), ".").replace(".class", "");
                // Loaded without initialising, so static initialisers run only when a class is
                // first used, not during the scan.
                classes.add(Class.forName(name, false, PhoenixHost.class.getClassLoader()));
            }
        }
        return classes;
    }

    /** Prints what the mod registered; {@code datagen} runs the lang providers instead. */
    public static void main(String[] args) throws IOException {
        // The datagen argument writes the lang output into the source tree's resources and skips
        // building a world.
        if (args.length > 0 && args[0].equals("datagen")) {
            load();
            System.out.println("wrote " + PhoenixRegistration.REGISTRATE.runDatagen(Path.of("src/main/resources")));
            return;
        }
        // A fresh temporary directory keeps each run's world apart; 20 ticks advance game time
        // before the report.
        PhoenixHost host = new PhoenixHost(Files.createTempDirectory("phoenix-world"));
        host.tick(20);
        print("items", BuiltInRegistries.ITEM.keySet());
        print("item modules", GTRegistries.ITEM_MODULES.keySet());
        print("machines", GTRegistries.MACHINES.keySet());
        print("particles", BuiltInRegistries.PARTICLE_TYPE.keySet());
        print("payloads", PacketDistributor.PAYLOADS.keySet());
        print("key mappings", KEYS.getMappings().stream().map(k -> k.getName()).toList());
        print("recipes", RECIPES.keySet());
        System.out.println("player " + host.player.getName().getString() + " in " + host.level.dimension().location()
                + " at game time " + host.level.getGameTime());
    }

    private static void print(String what, java.util.Collection<?> entries) {
        // Keeps only entries whose text contains garvemex, so vanilla and GregTech entries drop
        // out; the printed count is of those kept.
        List<String> names = entries.stream().map(String::valueOf).filter(n -> n.contains("garvemex")).toList();
        System.out.println(what + " (" + names.size() + "): " + String.join(", ", names));
    }
}
