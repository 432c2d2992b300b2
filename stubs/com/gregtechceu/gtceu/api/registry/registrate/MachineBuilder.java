// Stand-in for GregTech's machine builder.
package com.gregtechceu.gtceu.api.registry.registrate;
import com.gregtechceu.gtceu.api.machine.*;
import com.gregtechceu.gtceu.api.registry.*;
import java.util.function.*;
import net.minecraft.resources.*;
public record MachineBuilder(ResourceLocation id, Function<IMachineBlockEntity, ? extends MetaMachine> factory) {
    public MachineDefinition register() { return GTRegistries.MACHINES.register(id, new MachineDefinition(factory)); }
}
