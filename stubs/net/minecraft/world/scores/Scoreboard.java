// Stand-in for Minecraft's Scoreboard: teams and which player is on which.
package net.minecraft.world.scores;
import java.util.*;
public class Scoreboard {
    private final Map<String, PlayerTeam> teams = new LinkedHashMap<>(), byPlayer = new HashMap<>();
    public PlayerTeam addPlayerTeam(String name) {
        if (teams.containsKey(name)) throw new IllegalArgumentException("A team with the name '" + name + "' already exists!");
        PlayerTeam t = new PlayerTeam(name); teams.put(name, t); return t;
    }
    public boolean addPlayerToTeam(String player, PlayerTeam t) {
        PlayerTeam old = byPlayer.put(player, t); if (old != null) old.players.remove(player);
        t.players.add(player); return true;
    }
    public PlayerTeam getPlayersTeam(String player) { return byPlayer.get(player); }
    public Collection<PlayerTeam> getPlayerTeams() { return teams.values(); }
}
