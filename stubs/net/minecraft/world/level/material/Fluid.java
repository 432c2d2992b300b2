// Stand-in for Minecraft's Fluid: a fluid kind, registered in BuiltInRegistries.FLUID.
package net.minecraft.world.level.material;
import net.minecraft.core.registries.BuiltInRegistries;
public class Fluid {
    @Override public String toString() { var k = BuiltInRegistries.FLUID.getKey(this); return k == null ? super.toString() : k.toString(); }
}
