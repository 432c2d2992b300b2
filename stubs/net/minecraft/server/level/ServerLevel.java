// Stand-in for Minecraft's ServerLevel: a server world that ticks its machines and entities and records particles.
package net.minecraft.server.level;
import java.util.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;
    public final List<SentParticles> sentParticles = new ArrayList<>();
    public record SentParticles(ParticleOptions type, double x, double y, double z, int count) {}
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false); this.server = server;
        var l = dimension.location(); var w = server.getWorldPath();
        dataStorage = new DimensionDataStorage((dimension == OVERWORLD ? w : w.resolve("dimensions").resolve(l.getNamespace() + "_" + l.getPath())).resolve("data"),
                server.registryAccess());
    }
    @Override public MinecraftServer getServer() { return server; }
    public DimensionDataStorage getDataStorage() { return dataStorage; }
    /**
     * Only records the call and sends nothing. The offsets and speed are dropped, and it always
     * returns 1, where Minecraft returns how many players received the particles.
     */
    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        sentParticles.add(new SentParticles(type, x, y, z, count)); return 1;
    }
    /** Host: one game tick — time, machine tickers, then entities (dead non-players are removed). */
    public void tick() {
        setGameTime(getGameTime() + 1);
        for (Runnable r : new ArrayList<>(tickers)) r.run();
        for (Entity e : new ArrayList<>(entities)) if (!e.isRemoved()) e.tick();
        entities.removeIf(e -> !(e instanceof Player) && (e.isRemoved() || !e.isAlive()));
    }
}
