// Stand-in for Minecraft's ServerPlayer: the player on the server, with an op level; joining adds its profile to the cache.
package net.minecraft.server.level;
import com.mojang.authlib.GameProfile;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
public class ServerPlayer extends Player {
    private final MinecraftServer server;
    private int permissionLevel;
    public ServerPlayer(MinecraftServer server, ServerLevel level, UUID uuid, String name) {
        super(level, uuid, name); this.server = server;
        server.getPlayerList().getPlayers().add(this); level.addFreshEntity(this);
        server.getProfileCache().add(new GameProfile(uuid, name));
    }
    public MinecraftServer getServer() { return server; }
    public ServerLevel serverLevel() { return (ServerLevel) level(); }
    public boolean hasPermissions(int level) { return permissionLevel >= level; }
    /** Host: sets the op level. */
    public void setPermissionLevel(int level) { permissionLevel = level; }
}
