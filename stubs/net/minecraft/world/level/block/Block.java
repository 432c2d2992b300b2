// Stand-in for Minecraft's Block: a registered block kind with one default state.
package net.minecraft.world.level.block;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
public class Block {
    private final BlockState defaultState = new BlockState(this);
    /**
     * The properties are ignored in this stub; Minecraft's Block takes hardness, sound and other
     * behaviour from them.
     */
    public Block(Properties properties) {}
    public BlockState defaultBlockState() { return defaultState; }
    public String getDescriptionId() { ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this); return id == null ? "block.unregistered" : "block." + id.getNamespace() + "." + id.getPath().replace('/', '.'); }
    public MutableComponent getName() { return Component.translatable(getDescriptionId()); }
    @Override public String toString() { ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this); return "Block{" + id + "}"; }
    public static class Properties { public static Properties of() { return new Properties(); } }
}
