// Stand-in for GregTech's MachineDefinition: a registered machine type that builds machines for a holder.
package com.gregtechceu.gtceu.api.machine;
import java.util.function.Function;
import net.minecraft.resources.ResourceLocation;
public class MachineDefinition {
    private final ResourceLocation id;
    private final Function<IMachineBlockEntity, ? extends MetaMachine> factory;
    public MachineDefinition(ResourceLocation id, Function<IMachineBlockEntity, ? extends MetaMachine> factory) { this.id = id; this.factory = factory; }
    public ResourceLocation getId() { return id; }
    /** Host: a new machine of this type (e.g. {@code MetaMachine.place(level, pos, def::createMetaMachine)}). */
    public MetaMachine createMetaMachine(IMachineBlockEntity holder) { return factory.apply(holder); }
}
