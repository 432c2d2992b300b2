// Stand-in for the PhoenixVine gate library: allowed unless deny()'d.
package net.phoenixvine.wiki.api.gate;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
public final class SuiteGates {
    private static final Map<UUID, Set<String>> DENIED = new HashMap<>();
    public static boolean allowed(ServerPlayer player, String feature, String option) { return !DENIED.getOrDefault(player.getUUID(), Set.of()).contains(feature); }
    public static Component denial(String feature, String option) { return Component.literal("Locked: " + feature); }
    public static void deny(UUID player, String feature) { DENIED.computeIfAbsent(player, k -> new HashSet<>()).add(feature); }
    public static void reset() { DENIED.clear(); }
}
