// Stand-in for GregTech's MetaMachine: kept in its level's machine map.
package com.gregtechceu.gtceu.api.machine;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
public class MetaMachine {
    public final IMachineBlockEntity holder;
    private UUID ownerUUID;
    public MetaMachine(IMachineBlockEntity holder) { this.holder = holder; }
    public Level getLevel() { return holder.level(); }
    public BlockPos getBlockPos() { return holder.pos(); }
    public UUID getOwnerUUID() { return ownerUUID; }
    public void setOwnerUUID(UUID owner) { ownerUUID = owner; }
    public TickableSubscription subscribeServerTick(Runnable task) { return new TickableSubscription(getLevel(), task); }
    public void onUnload() {}
    public InteractionResult onUse(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }
    /**
     * Reads the level's machine map, while GregTech's getMachine takes the machine from the block
     * entity at pos.
     */
    public static MetaMachine getMachine(Level level, BlockPos pos) { return level != null && level.getMachineAt(pos) instanceof MetaMachine m ? m : null; }
    private record Holder(Level level, BlockPos pos) implements IMachineBlockEntity {}
    // Host: builds a machine at pos and stores it in the level.
    public static <T extends MetaMachine> T place(ServerLevel level, BlockPos pos, Function<IMachineBlockEntity, T> factory) {
        T m = factory.apply(new Holder(level, pos));
        level.setMachineAt(pos, m);
        return m;
    }
    // Host: removes the machine at pos and unloads it.
    public static void remove(ServerLevel level, BlockPos pos) {
        MetaMachine m = getMachine(level, pos);
        level.removeMachineAt(pos);
        if (m != null) m.onUnload();
    }
}
