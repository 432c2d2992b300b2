// Stand-in for Minecraft's BlockState: a block in the world (no properties).
package net.minecraft.world.level.block.state;
import net.minecraft.world.level.block.*;
public final class BlockState {
    private final Block block;
    public BlockState(Block block) { this.block = block; }
    public Block getBlock() { return block; }
    public boolean isAir() { return block == Blocks.AIR; }
    @Override public String toString() { return block.toString(); }
}
