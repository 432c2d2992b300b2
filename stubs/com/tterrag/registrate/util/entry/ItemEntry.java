// Stand-in for Registrate's ItemEntry: a registered item.
package com.tterrag.registrate.util.entry;
import net.minecraft.world.item.*;
public class ItemEntry<T extends Item> extends RegistryEntry<Item, T> { public ItemEntry(T value) { super(value); } }
