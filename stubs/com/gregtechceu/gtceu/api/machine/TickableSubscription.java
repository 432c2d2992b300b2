// Stand-in for GregTech's TickableSubscription: a per-tick task.
package com.gregtechceu.gtceu.api.machine;
import net.minecraft.world.level.*;
public final class TickableSubscription {
    private final Level level;
    private Runnable task;
    TickableSubscription(Level level, Runnable task) { this.level = level; this.task = task; level.addTicker(task); }
    public void unsubscribe() { if (task != null) level.removeTicker(task); task = null; }
}
