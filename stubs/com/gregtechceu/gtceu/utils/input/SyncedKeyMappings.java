// Stand-in for GregTech's SyncedKeyMappings: which vanilla movement keys each player holds (by UUID).
package com.gregtechceu.gtceu.utils.input;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.world.entity.player.Player;
public final class SyncedKeyMappings {
    public static final SyncedKeyMappings VANILLA_FORWARD = new SyncedKeyMappings(), VANILLA_BACKWARD = new SyncedKeyMappings(),
            VANILLA_LEFT = new SyncedKeyMappings(), VANILLA_RIGHT = new SyncedKeyMappings(),
            VANILLA_JUMP = new SyncedKeyMappings(), VANILLA_SNEAK = new SyncedKeyMappings();
    private final Set<UUID> held = ConcurrentHashMap.newKeySet();
    public boolean isKeyDown(Player player) { return held.contains(player.getUUID()); }
    /** Host: press or release this key for a player. */
    public void setKeyDown(Player player, boolean down) { if (down) held.add(player.getUUID()); else held.remove(player.getUUID()); }
}
