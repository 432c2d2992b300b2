// Stand-in for Registrate's ItemBuilder: builds the item from fresh properties and registers it.
package com.tterrag.registrate.builders;
import com.tterrag.registrate.AbstractRegistrate;
import com.tterrag.registrate.util.entry.ItemEntry;
import java.util.function.Function;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
public class ItemBuilder<T extends Item, P> {
    private final AbstractRegistrate<?> owner;
    private final String name;
    private final Function<Item.Properties, T> factory;
    public ItemBuilder(AbstractRegistrate<?> owner, String name, Function<Item.Properties, T> factory) { this.owner = owner; this.name = name; this.factory = factory; }
    public ItemEntry<T> register() {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(owner.getModid(), name);
        T item = factory.apply(new Item.Properties());
        BuiltInRegistries.ITEM.register(id, item);
        return new ItemEntry<>(id, item);
    }
}
