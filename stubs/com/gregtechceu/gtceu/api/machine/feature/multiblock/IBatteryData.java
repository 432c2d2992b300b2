// Stand-in for GregTech's IBatteryData: a structure battery's tier and capacity.
package com.gregtechceu.gtceu.api.machine.feature.multiblock;
public interface IBatteryData {
    int getTier();
    long getCapacity();
}
