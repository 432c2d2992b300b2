// Stand-in for GregTech's EnergyHatchPartMachine: an energy input hatch.
package com.gregtechceu.gtceu.common.machine.multiblock.part;
import com.gregtechceu.gtceu.api.machine.*;
import com.gregtechceu.gtceu.api.machine.feature.multiblock.*;
public class EnergyHatchPartMachine extends TieredEnergyMachine implements IMultiPart {
    public EnergyHatchPartMachine(IMachineBlockEntity holder, int tier) { super(holder, tier); }
}
