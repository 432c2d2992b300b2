package net.garvemex.tesla.utils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.scores.PlayerTeam;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

/**
 * Team lookups over the running server's scoreboard teams. A player without a team is a
 * team of one, keyed by their own UUID.
 */
public final class TeamUtils {

    private TeamUtils() {}

    /** The id of the player's team, else the player's own UUID. */
    public static UUID getTeamIdOrPlayerFallback(UUID player) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        ServerPlayer online = server == null ? null : server.getPlayerList().getPlayer(player);
        PlayerTeam team = online == null ? null : server.getScoreboard().getPlayersTeam(online.getScoreboardName());
        return team == null ? player : teamId(team);
    }

    /** Display name of a team id, or of the player whose own UUID it is. */
    public static String getTeamName(UUID id) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) return id.toString();
        for (PlayerTeam team : server.getScoreboard().getPlayerTeams()) {
            if (teamId(team).equals(id)) return team.getDisplayName().getString();
        }
        ServerPlayer player = server.getPlayerList().getPlayer(id);
        return player != null ? player.getName().getString() : id.toString();
    }

    private static UUID teamId(PlayerTeam team) {
        return UUID.nameUUIDFromBytes(("team:" + team.getName()).getBytes(StandardCharsets.UTF_8));
    }
}
