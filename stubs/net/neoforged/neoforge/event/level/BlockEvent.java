// Stand-in for NeoForge's BlockEvent and its BreakEvent.
package net.neoforged.neoforge.event.level;
import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.bus.api.*;
public abstract class BlockEvent extends Event {
    private final Level level;
    private final BlockPos pos;
    BlockEvent(Level level, BlockPos pos) { this.level = level; this.pos = pos; }
    public Level getLevel() { return level; }
    public BlockPos getPos() { return pos; }
    public static class BreakEvent extends BlockEvent {
        /**
         * The state and player are dropped in this stub, while NeoForge's BreakEvent returns them
         * from getState and getPlayer.
         */
        public BreakEvent(Level level, BlockPos pos, BlockState state, Player player) { super(level, pos); }
    }
}
