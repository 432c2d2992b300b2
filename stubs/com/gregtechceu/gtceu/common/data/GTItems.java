// Stand-in for GregTech CEu's own naphtha fluid and fluid cell, with the cell's fluid-handler capability.
package com.gregtechceu.gtceu.common.data;
import com.mojang.serialization.Codec;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem;
public final class GTItems {
    /**
     * Minecraft's Fluid is abstract, so this plain instance has none of a real fluid's behaviour.
     */
    public static final Fluid NAPHTHA = BuiltInRegistries.FLUID.register(
            ResourceLocation.fromNamespaceAndPath("gtceu", "naphtha"), new Fluid());
    public static final Item FLUID_CELL = BuiltInRegistries.ITEM.register(
            ResourceLocation.fromNamespaceAndPath("gtceu", "fluid_cell"), new Item(new Item.Properties()));
    /**
     * Real component types are built with DataComponentType.builder() and registered, but these
     * are made directly and never registered.
     */
    private static final DataComponentType<String> CELL_FLUID = new DataComponentType<>("gtceu:cell_fluid", Codec.STRING);
    private static final DataComponentType<Integer> CELL_AMOUNT = new DataComponentType<>("gtceu:cell_amount", Codec.INT);

    /** GregTech's listener: the fluid cell's item fluid handler. */
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        event.registerItem(Capabilities.FluidHandler.ITEM, (stack, ctx) -> new FluidCell(stack), FLUID_CELL);
    }

    /** A fluid cell holding {@code mb} of naphtha. */
    public static ItemStack naphthaCell(int mb) {
        ItemStack cell = new ItemStack(FLUID_CELL);
        cell.set(CELL_FLUID, "gtceu:naphtha");
        cell.set(CELL_AMOUNT, mb);
        return cell;
    }

    /** GregTech's fluid cell: one tank kept on the stack, drained by the Naphtha module. */
    private record FluidCell(ItemStack stack) implements IFluidHandlerItem {
        public ItemStack getContainer() { return stack; }
        public int getTanks() { return 1; }
        public FluidStack getFluidInTank(int tank) {
            String id = stack.get(CELL_FLUID);
            return id == null ? FluidStack.EMPTY
                    : new FluidStack(BuiltInRegistries.FLUID.get(ResourceLocation.parse(id)), stack.getOrDefault(CELL_AMOUNT, 0));
        }
        public FluidStack drain(FluidStack fluid, FluidAction action) {
            FluidStack held = getFluidInTank(0);
            int drained = held.getFluid() == fluid.getFluid() ? Math.min(fluid.getAmount(), held.getAmount()) : 0;
            if (drained <= 0) return FluidStack.EMPTY;
            if (action == FluidAction.EXECUTE) {
                if (drained == held.getAmount()) {
                    stack.remove(CELL_FLUID);
                    stack.remove(CELL_AMOUNT);
                } else {
                    stack.set(CELL_AMOUNT, held.getAmount() - drained);
                }
            }
            return held.copyWithAmount(drained);
        }
    }
}
