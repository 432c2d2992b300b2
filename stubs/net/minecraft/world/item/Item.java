// Stand-in for Minecraft's Item: an item kind with properties, tooltip and tick hooks.
package net.minecraft.world.item;
import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
public class Item implements ItemLike {
    /**
     * The properties are ignored in this stub; Minecraft's Item reads its maximum stack size and
     * other settings from them.
     */
    public Item(Properties properties) {}
    public Item asItem() { return this; }
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {}
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {}
    public ResourceLocation getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, ArmorMaterial.Layer layer, boolean innerModel) { return null; }
    public String getDescriptionId() { ResourceLocation id = BuiltInRegistries.ITEM.getKey(this); return id == null ? "item.unregistered" : "item." + id.getNamespace() + "." + id.getPath().replace('/', '.'); }
    public String getDescriptionId(ItemStack stack) { return getDescriptionId(); }
    public Component getName(ItemStack stack) { return Component.translatable(getDescriptionId(stack)); }
    @Override public String toString() { ResourceLocation id = BuiltInRegistries.ITEM.getKey(this); return id == null ? super.toString() : id.toString(); }
    /**
     * The count is ignored in this stub, unlike Minecraft, where stacksTo sets the item's maximum
     * stack size.
     */
    public static class Properties { public Properties stacksTo(int n) { return this; } }
    public interface TooltipContext {}
}
