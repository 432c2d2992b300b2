// Stand-in for Registrate's ItemEntry: a registered item.
package com.tterrag.registrate.util.entry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
public class ItemEntry<T extends Item> extends RegistryEntry<Item, T> {
    public ItemEntry(ResourceLocation id, T value) { super(id, value); }
}
