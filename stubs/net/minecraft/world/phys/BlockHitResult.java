// Stand-in for Minecraft's BlockHitResult: a ray hit on a block (or a miss).
package net.minecraft.world.phys;
import net.minecraft.core.BlockPos;
public class BlockHitResult extends HitResult {
    private final BlockPos pos; private final boolean miss;
    public BlockHitResult(Vec3 loc, BlockPos pos, boolean miss) { super(loc); this.pos = pos; this.miss = miss; }
    public BlockPos getBlockPos() { return pos; }
    public Type getType() { return miss ? Type.MISS : Type.BLOCK; }
}
