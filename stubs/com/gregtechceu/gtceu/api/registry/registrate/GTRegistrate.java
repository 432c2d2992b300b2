// Stand-in for GregTech's GTRegistrate.
package com.gregtechceu.gtceu.api.registry.registrate;
import com.gregtechceu.gtceu.api.machine.*;
import com.tterrag.registrate.*;
import java.util.function.*;
import net.minecraft.resources.*;
public class GTRegistrate extends AbstractRegistrate<GTRegistrate> {
    protected GTRegistrate(String modid) { super(modid); }
    public static GTRegistrate create(String modid) { return new GTRegistrate(modid); }
    public MachineBuilder multiblock(String name, Function<IMachineBlockEntity, ? extends MetaMachine> factory) {
        return new MachineBuilder(ResourceLocation.fromNamespaceAndPath(getModid(), name), factory);
    }
}
