package net.garvemex.tesla.api.suite.event;

import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/**
 * Posted to report whether a player's phoenix set bonus is active.
 */
public class PhoenixSetBonusEvent extends PlayerEvent {

    private final boolean active;

    public PhoenixSetBonusEvent(Player player, boolean active) {
        super(player);
        // Active is fixed when the event is created. Handlers can read it but not change it.
        this.active = active;
    }

    /** True if the set bonus is active. */
    public boolean isActive() { return active; }
}
