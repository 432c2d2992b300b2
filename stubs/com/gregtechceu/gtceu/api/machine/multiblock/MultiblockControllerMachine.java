// Stand-in for GregTech's MultiblockControllerMachine: formed state and parts.
package com.gregtechceu.gtceu.api.machine.multiblock;
import com.gregtechceu.gtceu.api.machine.*;
import com.gregtechceu.gtceu.api.machine.feature.multiblock.*;
import java.util.*;
public class MultiblockControllerMachine extends MetaMachine {
    private final List<IMultiPart> parts = new ArrayList<>();
    private boolean formed;
    public MultiblockControllerMachine(IMachineBlockEntity holder) { super(holder); }
    public boolean isFormed() { return formed; }
    public List<IMultiPart> getParts() { return parts; }
    protected void onStructureFormed() {}
    protected void onStructureInvalid() {}
    // Host: the structure is complete with these parts / was broken.
    public void formStructure(List<IMultiPart> newParts) { parts.clear(); parts.addAll(newParts); formed = true; onStructureFormed(); }
    public void invalidateStructure() { formed = false; onStructureInvalid(); parts.clear(); }
}
