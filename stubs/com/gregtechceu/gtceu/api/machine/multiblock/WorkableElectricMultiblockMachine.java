// Stand-in for GregTech's WorkableElectricMultiblockMachine.
package com.gregtechceu.gtceu.api.machine.multiblock;
import com.gregtechceu.gtceu.api.machine.*;
public class WorkableElectricMultiblockMachine extends MultiblockControllerMachine {
    private boolean workingEnabled = true;
    public WorkableElectricMultiblockMachine(IMachineBlockEntity holder) { super(holder); }
    public boolean isWorkingEnabled() { return workingEnabled; }
    public void setWorkingEnabled(boolean enabled) { workingEnabled = enabled; }
}
