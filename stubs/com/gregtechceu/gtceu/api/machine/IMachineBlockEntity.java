// Stand-in for GregTech's IMachineBlockEntity: where a machine lives.
package com.gregtechceu.gtceu.api.machine;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
public interface IMachineBlockEntity {
    Level level();
    BlockPos pos();
}
