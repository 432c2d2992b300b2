// Stand-in for GregTech's SyncedKeyMappings: the movement keys each player holds.
package com.gregtechceu.gtceu.utils.input;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.world.entity.player.*;
public final class SyncedKeyMappings {
    public static final SyncedKeyMappings VANILLA_FORWARD = new SyncedKeyMappings(), VANILLA_BACKWARD = new SyncedKeyMappings(),
            VANILLA_LEFT = new SyncedKeyMappings(), VANILLA_RIGHT = new SyncedKeyMappings(),
            VANILLA_JUMP = new SyncedKeyMappings(), VANILLA_SNEAK = new SyncedKeyMappings();
    private final Set<UUID> held = ConcurrentHashMap.newKeySet();
    public boolean isKeyDown(Player player) { return held.contains(player.getUUID()); }
    // Host
    public void setKeyDown(Player player, boolean down) { if (down) held.add(player.getUUID()); else held.remove(player.getUUID()); }
}
