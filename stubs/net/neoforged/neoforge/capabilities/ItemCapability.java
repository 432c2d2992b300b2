// Stand-in for NeoForge's ItemCapability: providers by item.
package net.neoforged.neoforge.capabilities;
import java.util.*;
import net.minecraft.world.item.*;
public final class ItemCapability<T, C> {
    final Map<Item, ICapabilityProvider<ItemStack, C, T>> providers = new HashMap<>();
    public T getCapability(ItemStack stack, C context) {
        var p = stack.isEmpty() ? null : providers.get(stack.getItem());
        return p == null ? null : p.getCapability(stack, context);
    }
}
