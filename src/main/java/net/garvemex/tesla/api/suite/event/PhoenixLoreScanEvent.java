package net.garvemex.tesla.api.suite.event;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import org.jetbrains.annotations.Nullable;

/**
 * Posted when a player scans a block or an entity with the Phoenix Lore
 * Scanner. Handlers may mark it handled and supply a feedback message.
 */
public class PhoenixLoreScanEvent extends PlayerEvent {

    /**
     * Nothing here enforces which targets are set. A block scan is expected to give pos and state,
     * an entity scan the entity.
     */
    @Nullable
    private final BlockPos pos;
    @Nullable
    private final BlockState state;
    @Nullable
    private final Entity entity;

    /**
     * Handled stays false and feedback stays null until handle is called. Neither is ever cleared.
     */
    private boolean handled;
    @Nullable
    private Component feedback;

    public PhoenixLoreScanEvent(Player player, @Nullable BlockPos pos,
                                @Nullable BlockState state, @Nullable Entity entity) {
        super(player);
        this.pos = pos;
        this.state = state;
        this.entity = entity;
    }

    @Nullable public BlockPos getPos() { return pos; }
    @Nullable public BlockState getState() { return state; }
    @Nullable public Entity getTargetEntity() { return entity; }
    /**
     * This tests only state, so a scan with a pos but no state counts as a non-block scan.
     */
    public boolean isBlock() { return state != null; }

    public boolean isHandled() { return handled; }
    @Nullable public Component getFeedback() { return feedback; }

    /** Marks the event handled and sets the player-facing message. */
    public void handle(Component message) {
        // Every call overwrites the message, so the last handler to call handle decides the
        // feedback.
        this.handled = true;
        this.feedback = message;
    }
}
