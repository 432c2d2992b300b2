// Stand-in for Minecraft's PlayerTeam: a named scoreboard team with members.
package net.minecraft.world.scores;
import java.util.*;
import net.minecraft.network.chat.Component;
public class PlayerTeam {
    private final Scoreboard scoreboard; private final String name; private Component displayName;
    final Set<String> players = new LinkedHashSet<>();
    public PlayerTeam(Scoreboard scoreboard, String name) { this.scoreboard = scoreboard; this.name = name; displayName = Component.literal(name); }
    public Scoreboard getScoreboard() { return scoreboard; }
    public String getName() { return name; }
    public Component getDisplayName() { return displayName; }
    public void setDisplayName(Component c) { displayName = c; }
    public Collection<String> getPlayers() { return players; }
}
