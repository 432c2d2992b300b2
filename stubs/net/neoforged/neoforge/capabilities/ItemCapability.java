// Stand-in for NeoForge's ItemCapability: looks up the provider registered for the stack's item.
package net.neoforged.neoforge.capabilities;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
public final class ItemCapability<T, C> {
    private final Map<Item, ICapabilityProvider<ItemStack, C, T>> providers = new HashMap<>();
    private ItemCapability() {}
    public static <T> ItemCapability<T, Void> createVoid(ResourceLocation name, Class<T> type) { return new ItemCapability<>(); }
    void register(Item item, ICapabilityProvider<ItemStack, C, T> provider) { providers.put(item, provider); }
    public T getCapability(ItemStack stack, C context) {
        ICapabilityProvider<ItemStack, C, T> p = stack.isEmpty() ? null : providers.get(stack.getItem());
        return p == null ? null : p.getCapability(stack, context);
    }
}
