// Stand-in for Minecraft's PlayerTeam: a named scoreboard team with members.
package net.minecraft.world.scores;
import java.util.*;
import net.minecraft.network.chat.Component;
public class PlayerTeam {
    private final String name;
    final Set<String> players = new LinkedHashSet<>();
    public PlayerTeam(String name) { this.name = name; }
    public String getName() { return name; }
    public Component getDisplayName() { return Component.literal(name); }
}
