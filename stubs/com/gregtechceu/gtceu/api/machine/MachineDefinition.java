// Stand-in for GregTech's MachineDefinition: a registered machine type.
package com.gregtechceu.gtceu.api.machine;
import java.util.function.*;
public class MachineDefinition {
    private final Function<IMachineBlockEntity, ? extends MetaMachine> factory;
    public MachineDefinition(Function<IMachineBlockEntity, ? extends MetaMachine> factory) { this.factory = factory; }
    // Host: a new machine of this type (e.g. MetaMachine.place(level, pos, def::createMetaMachine)).
    public MetaMachine createMetaMachine(IMachineBlockEntity holder) { return factory.apply(holder); }
}
