// Stand-in for Minecraft's Fluids: the vanilla fluids.
package net.minecraft.world.level.material;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
public final class Fluids {
    private Fluids() {}
    public static final Fluid EMPTY = reg("empty"), WATER = reg("water"), LAVA = reg("lava");
    private static Fluid reg(String n) { return BuiltInRegistries.FLUID.register(ResourceLocation.withDefaultNamespace(n), new Fluid()); }
}
