// Stand-in for NeoForge's RegisterCapabilitiesEvent (mod bus).
package net.neoforged.neoforge.capabilities;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;
public class RegisterCapabilitiesEvent extends Event {
    public <T, C> void registerItem(ItemCapability<T, C> cap, ICapabilityProvider<ItemStack, C, T> provider, ItemLike... items) {
        // A later provider for the same item replaces the earlier one in this stub, while NeoForge
        // keeps every provider and queries them in turn.
        for (ItemLike i : items) cap.providers.put(i.asItem(), provider);
    }
}
