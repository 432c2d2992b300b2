// Stand-in for NeoForge's IFluidHandler: tanks that can be drained.
package net.neoforged.neoforge.fluids.capability;
import net.neoforged.neoforge.fluids.*;
public interface IFluidHandler {
    enum FluidAction { EXECUTE, SIMULATE }
    int getTanks();
    FluidStack getFluidInTank(int tank);
    FluidStack drain(FluidStack resource, FluidAction action);
}
