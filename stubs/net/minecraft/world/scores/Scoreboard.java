// Stand-in for Minecraft's Scoreboard: teams and which player is on which.
package net.minecraft.world.scores;
import java.util.*;
public class Scoreboard {
    private final Map<String, PlayerTeam> teams = new LinkedHashMap<>(), byPlayer = new HashMap<>();
    public PlayerTeam getPlayerTeam(String name) { return teams.get(name); }
    public PlayerTeam addPlayerTeam(String name) {
        if (teams.containsKey(name)) throw new IllegalArgumentException("A team with the name '" + name + "' already exists!");
        PlayerTeam t = new PlayerTeam(this, name); teams.put(name, t); return t;
    }
    public void removePlayerTeam(PlayerTeam t) { teams.remove(t.getName()); for (String p : t.players) byPlayer.remove(p); t.players.clear(); }
    public boolean addPlayerToTeam(String player, PlayerTeam t) {
        PlayerTeam old = byPlayer.get(player); if (old != null) removePlayerFromTeam(player, old);
        byPlayer.put(player, t); t.players.add(player); return true;
    }
    public void removePlayerFromTeam(String player, PlayerTeam t) { if (byPlayer.get(player) == t) { byPlayer.remove(player); t.players.remove(player); } }
    public PlayerTeam getPlayersTeam(String player) { return byPlayer.get(player); }
    public Collection<PlayerTeam> getPlayerTeams() { return teams.values(); }
}
