package net.garvemex.tesla.utils;

import com.mojang.authlib.GameProfile;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.scores.PlayerTeam;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import org.jetbrains.annotations.Nullable;

/**
 * Team lookups over the running server's scoreboard teams. A player without a team is a
 * team of one, keyed by their own UUID.
 */
public final class TeamUtils {

    private TeamUtils() {}

    /** The id of the player's team, else the player's own UUID. */
    public static UUID getTeamIdOrPlayerFallback(UUID player) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        String name = server == null ? null : name(server, player);
        PlayerTeam team = name == null ? null : server.getScoreboard().getPlayersTeam(name);
        return team == null ? player : teamId(team);
    }

    /** Display name of a team id, or of the player whose own UUID it is. */
    public static String getTeamName(UUID id) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) return id.toString();
        for (PlayerTeam team : server.getScoreboard().getPlayerTeams()) {
            if (teamId(team).equals(id)) return team.getDisplayName().getString();
        }
        String name = name(server, id);
        return name != null ? name : id.toString();
    }

    /** A player's name as the server's profile cache keeps it, online or not; null if never seen. */
    @Nullable
    private static String name(MinecraftServer server, UUID player) {
        return server.getProfileCache().get(player).map(GameProfile::getName).orElse(null);
    }

    private static UUID teamId(PlayerTeam team) {
        return UUID.nameUUIDFromBytes(("team:" + team.getName()).getBytes(StandardCharsets.UTF_8));
    }
}
