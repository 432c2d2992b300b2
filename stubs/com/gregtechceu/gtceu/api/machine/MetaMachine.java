// Stand-in for GregTech's MetaMachine: a machine at a position in a level (kept in the level's machine map).
package com.gregtechceu.gtceu.api.machine;
import java.util.UUID;
import java.util.function.Function;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import org.jetbrains.annotations.Nullable;
public class MetaMachine {
    public final IMachineBlockEntity holder;
    private UUID ownerUUID;
    public MetaMachine(IMachineBlockEntity holder) { this.holder = holder; }
    public Level getLevel() { return holder.level(); }
    public BlockPos getBlockPos() { return holder.pos(); }
    public @Nullable UUID getOwnerUUID() { return ownerUUID; }
    public void setOwnerUUID(UUID owner) { ownerUUID = owner; }
    public TickableSubscription subscribeServerTick(Runnable task) { return new TickableSubscription(getLevel(), task); }
    public void onLoad() {}
    public void onUnload() {}
    public InteractionResult onUse(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }
    public static @Nullable MetaMachine getMachine(Level level, BlockPos pos) { return level != null && level.getMachineAt(pos) instanceof MetaMachine m ? m : null; }
    /** Host: builds a machine at pos, stores it in the level and loads it. */
    public static <T extends MetaMachine> T place(ServerLevel level, BlockPos pos, Function<IMachineBlockEntity, T> factory) {
        T m = factory.apply(new MachineHolder(level, pos));
        level.setMachineAt(pos, m);
        m.onLoad();
        return m;
    }
    /** Host: removes the machine at pos and unloads it. */
    public static void remove(ServerLevel level, BlockPos pos) {
        MetaMachine m = getMachine(level, pos);
        level.removeMachineAt(pos);
        if (m != null) m.onUnload();
    }
}
