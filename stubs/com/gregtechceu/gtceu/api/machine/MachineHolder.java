// Stand-in (host-only): the plain holder the host gives machines it places.
package com.gregtechceu.gtceu.api.machine;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
public record MachineHolder(Level level, BlockPos pos) implements IMachineBlockEntity {}
