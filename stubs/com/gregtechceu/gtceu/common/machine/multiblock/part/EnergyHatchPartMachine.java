// Stand-in for GregTech's EnergyHatchPartMachine: an energy input hatch (the host fills its buffer).
package com.gregtechceu.gtceu.common.machine.multiblock.part;
import com.gregtechceu.gtceu.api.machine.IMachineBlockEntity;
import com.gregtechceu.gtceu.api.machine.TieredEnergyMachine;
import com.gregtechceu.gtceu.api.machine.feature.multiblock.IMultiPart;
public class EnergyHatchPartMachine extends TieredEnergyMachine implements IMultiPart {
    public EnergyHatchPartMachine(IMachineBlockEntity holder, int tier) { super(holder, tier); }
}
