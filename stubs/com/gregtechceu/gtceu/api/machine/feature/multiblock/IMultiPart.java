// Stand-in for GregTech's IMultiPart: a multiblock part.
package com.gregtechceu.gtceu.api.machine.feature.multiblock;
public interface IMultiPart {}
