// Stand-in for GregTech's TickableSubscription: a per-tick runnable on a level until unsubscribed.
package com.gregtechceu.gtceu.api.machine;
import net.minecraft.world.level.Level;
public final class TickableSubscription {
    private final Level level;
    private final Runnable task;
    private boolean subscribed = true;
    TickableSubscription(Level level, Runnable task) { this.level = level; this.task = task; level.addTicker(task); }
    public void unsubscribe() { if (subscribed) level.removeTicker(task); subscribed = false; }
    public boolean isStillSubscribed() { return subscribed; }
}
