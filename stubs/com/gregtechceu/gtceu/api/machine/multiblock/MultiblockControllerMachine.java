// Stand-in for GregTech's MultiblockControllerMachine: formed state and parts (the host forms/invalidates it).
package com.gregtechceu.gtceu.api.machine.multiblock;
import com.gregtechceu.gtceu.api.machine.IMachineBlockEntity;
import com.gregtechceu.gtceu.api.machine.MetaMachine;
import com.gregtechceu.gtceu.api.machine.feature.multiblock.IMultiPart;
import java.util.ArrayList;
import java.util.List;
public class MultiblockControllerMachine extends MetaMachine {
    private final List<IMultiPart> parts = new ArrayList<>();
    private boolean formed;
    public MultiblockControllerMachine(IMachineBlockEntity holder) { super(holder); }
    public boolean isFormed() { return formed; }
    public List<IMultiPart> getParts() { return parts; }
    protected void onStructureFormed() {}
    protected void onStructureInvalid() {}
    /** Host: the structure is complete with these parts. */
    public void formStructure(List<IMultiPart> newParts) {
        parts.clear();
        parts.addAll(newParts);
        formed = true;
        onStructureFormed();
    }
    /** Host: the structure was broken. */
    public void invalidateStructure() {
        formed = false;
        onStructureInvalid();
        parts.clear();
    }
}
