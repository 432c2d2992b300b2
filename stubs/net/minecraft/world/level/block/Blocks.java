// Stand-in for Minecraft's Blocks: the vanilla blocks a test world needs.
package net.minecraft.world.level.block;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
public final class Blocks {
    public static final Block AIR = reg("air"), STONE = reg("stone");
    private static Block reg(String n) { return BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(n), new Block(Block.Properties.of())); }
}
