// Stand-in for Minecraft's Items: the few vanilla items needed (air for the empty stack).
package net.minecraft.world.item;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
public final class Items {
    private Items() {}
    public static final Item AIR = reg("air"), STONE = reg("stone");
    private static Item reg(String n) { return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(n), new Item(new Item.Properties())); }
}
