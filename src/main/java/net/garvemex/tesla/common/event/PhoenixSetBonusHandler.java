/*
 * Grants a set bonus on the server for wearing the full Phoenix set. Each player tick compares the
 * current full-set check with a flag in the player's persistent data; on a change it stores or
 * removes the flag, posts a PhoenixSetBonusEvent and shows a status message. While the set is
 * worn, it heals every 100 ticks if the player's Tesla network is online. Incoming damage for
 * full-set wearers is scaled by 0.9, checked directly rather than through the flag.
 */
package net.garvemex.tesla.common.event;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.garvemex.tesla.api.suite.PhoenixSuiteApi;
import net.garvemex.tesla.api.suite.event.PhoenixSetBonusEvent;
import net.garvemex.tesla.common.data.item.PhoenixModules;

@EventBusSubscriber(modid = "garvemex")
public final class PhoenixSetBonusHandler {

    private PhoenixSetBonusHandler() {}

    /**
     * A missing key reads as false through getBoolean, so removing it is equivalent to storing
     * false.
     */
    private static final String ACTIVE = "phoenix_set_active";
    private static final float  DAMAGE_MULTIPLIER = 0.9f;   // 10% incoming damage reduction
    private static final int    REGEN_INTERVAL    = 100;     // ticks between regen pulses

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // Client ticks stop here, so the flag, event and message are handled once per change, on
        // the server only.
        if (!(player.level() instanceof ServerLevel level)) return;

        boolean currentlyFull = PhoenixSuiteApi.isFullSet(player);
        CompoundTag pd = player.getPersistentData();
        boolean wasFull = pd.getBoolean(ACTIVE);

        // The event and message fire only on a transition, not on every tick while the state
        // holds.
        if (currentlyFull != wasFull) {
            if (currentlyFull) pd.putBoolean(ACTIVE, true);
            else pd.remove(ACTIVE);
            NeoForge.EVENT_BUS.post(new PhoenixSetBonusEvent(player, currentlyFull));
            // Passing true shows the text on the action bar rather than in chat.
            player.displayClientMessage(
                Component.literal(currentlyFull
                    ? "§6✦ Phoenix Tech Suite: set bonus active"
                    : "§7Phoenix Tech Suite: set bonus lost"),
                true);
        }

        // Passive HP regen — only when the full set is worn
        if (currentlyFull && player.tickCount % REGEN_INTERVAL == 0
                && player.getHealth() < player.getMaxHealth()) {
            // Regen only while the player's Tesla network is online
            if (PhoenixModules.Tesla.network(player) != null) {
                // With tickCount 200 this heals one point (half a heart); ticks 201 to 299 skip
                // it.
                player.heal(1.0f);
                level.sendParticles(ParticleTypes.HAPPY_VILLAGER,
                    player.getX(), player.getY() + 1.0, player.getZ(),
                    4, 0.3, 0.5, 0.3, 0.0);
            }
        }
    }

    @SubscribeEvent
    public static void onIncomingDamage(LivingIncomingDamageEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (PhoenixSuiteApi.isFullSet(player)) {
            // For example, 10 incoming damage becomes 9.
            event.setAmount(event.getAmount() * DAMAGE_MULTIPLIER);
        }
    }
}
