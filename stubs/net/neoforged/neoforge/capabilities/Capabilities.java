// Stand-in for NeoForge's Capabilities: the item fluid handler capability.
package net.neoforged.neoforge.capabilities;
import net.neoforged.neoforge.fluids.capability.*;
public final class Capabilities {
    public static final class FluidHandler { public static final ItemCapability<IFluidHandlerItem, Void> ITEM = new ItemCapability<>(); }
}
