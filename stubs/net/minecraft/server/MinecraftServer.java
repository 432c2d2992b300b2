// Stand-in for Minecraft's MinecraftServer: levels by dimension, players, profile cache, scoreboard and data saving under a world folder.
package net.minecraft.server;
import java.nio.file.Path;
import java.util.*;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.GameProfileCache;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.server.ServerLifecycleHooks;
public class MinecraftServer {
    private final Path worldDir;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final ServerScoreboard scoreboard = new ServerScoreboard();
    private final GameProfileCache profileCache = new GameProfileCache();
    public MinecraftServer(Path worldDir) { this.worldDir = worldDir; ServerLifecycleHooks.handleServerAboutToStart(this); getLevel(Level.OVERWORLD); }
    public Path getWorldPath() { return worldDir; }
    public ServerLevel overworld() { return getLevel(Level.OVERWORLD); }
    /**
     * Creates a level for any key on its first request, whereas Minecraft returns null for a
     * dimension that is not loaded.
     */
    public ServerLevel getLevel(ResourceKey<Level> key) { return levels.computeIfAbsent(key, k -> new ServerLevel(this, k)); }
    public ServerScoreboard getScoreboard() { return scoreboard; }
    public PlayerList getPlayerList() { return playerList; }
    public GameProfileCache getProfileCache() { return profileCache; }
    public RegistryAccess registryAccess() { return RegistryAccess.EMPTY; }
    public boolean saveAll() { for (ServerLevel l : levels.values()) l.getDataStorage().save(); return true; }
    /** Host: ticks every level. */
    public void tick() { for (ServerLevel l : new ArrayList<>(levels.values())) l.tick(); }
}
