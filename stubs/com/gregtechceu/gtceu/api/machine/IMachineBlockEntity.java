// Stand-in for GregTech's IMachineBlockEntity: where a machine lives.
package com.gregtechceu.gtceu.api.machine;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
public interface IMachineBlockEntity {
    Level level();
    BlockPos pos();
}
