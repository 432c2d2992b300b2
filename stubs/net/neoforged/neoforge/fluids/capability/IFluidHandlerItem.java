// Stand-in for NeoForge's IFluidHandlerItem: a fluid handler on an item.
package net.neoforged.neoforge.fluids.capability;
import net.minecraft.world.item.*;
public interface IFluidHandlerItem extends IFluidHandler { ItemStack getContainer(); }
