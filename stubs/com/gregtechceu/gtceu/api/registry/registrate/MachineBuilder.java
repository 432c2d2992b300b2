// Stand-in for GregTech's machine builder: register() puts the definition in GTRegistries.MACHINES.
package com.gregtechceu.gtceu.api.registry.registrate;
import com.gregtechceu.gtceu.api.machine.IMachineBlockEntity;
import com.gregtechceu.gtceu.api.machine.MachineDefinition;
import com.gregtechceu.gtceu.api.machine.MetaMachine;
import com.gregtechceu.gtceu.api.registry.GTRegistries;
import java.util.function.Function;
import net.minecraft.resources.ResourceLocation;
public record MachineBuilder(ResourceLocation id, Function<IMachineBlockEntity, ? extends MetaMachine> factory) {
    public MachineDefinition register() { return GTRegistries.MACHINES.register(id, new MachineDefinition(id, factory)); }
}
