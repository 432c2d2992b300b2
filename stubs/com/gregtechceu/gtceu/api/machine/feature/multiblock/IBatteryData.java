// Stand-in for GregTech's IBatteryData.
package com.gregtechceu.gtceu.api.machine.feature.multiblock;
public interface IBatteryData {
    int getTier();
    long getCapacity();
}
