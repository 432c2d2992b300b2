// Stand-in for GregTech's GTRegistrate: the Registrate flavour addons register through.
package com.gregtechceu.gtceu.api.registry.registrate;
import com.gregtechceu.gtceu.api.machine.IMachineBlockEntity;
import com.gregtechceu.gtceu.api.machine.MetaMachine;
import com.tterrag.registrate.AbstractRegistrate;
import java.util.function.Function;
import net.minecraft.resources.ResourceLocation;
public class GTRegistrate extends AbstractRegistrate<GTRegistrate> {
    protected GTRegistrate(String modid) { super(modid); }
    public static GTRegistrate create(String modid) { return new GTRegistrate(modid); }
    public MachineBuilder multiblock(String name, Function<IMachineBlockEntity, ? extends MetaMachine> factory) {
        return new MachineBuilder(ResourceLocation.fromNamespaceAndPath(getModid(), name), factory);
    }
}
