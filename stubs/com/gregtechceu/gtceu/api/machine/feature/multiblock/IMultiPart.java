// Stand-in for GregTech's IMultiPart: marks a machine that can be part of a multiblock.
package com.gregtechceu.gtceu.api.machine.feature.multiblock;
public interface IMultiPart {}
