// Stand-in for GregTech's TieredEnergyMachine: a tier and an EU buffer (64 x V[tier]).
package com.gregtechceu.gtceu.api.machine;
import com.gregtechceu.gtceu.api.*;
import com.gregtechceu.gtceu.api.capability.*;
public class TieredEnergyMachine extends MetaMachine {
    protected final int tier;
    public final IEnergyContainer energyContainer;
    public TieredEnergyMachine(IMachineBlockEntity holder, int tier) {
        super(holder);
        this.tier = tier;
        energyContainer = new IEnergyContainer.Buffer(GTValues.V[tier] * 64);
    }
    public int getTier() { return tier; }
}
