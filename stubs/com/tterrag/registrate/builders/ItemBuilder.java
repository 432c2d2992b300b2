// Stand-in for Registrate's ItemBuilder.
package com.tterrag.registrate.builders;
import com.tterrag.registrate.*;
import com.tterrag.registrate.util.entry.*;
import java.util.function.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
public record ItemBuilder<T extends Item>(AbstractRegistrate<?> owner, String name, Function<Item.Properties, T> factory) {
    /**
     * This registers into the item registry at once, whereas Registrate defers registration to the
     * registry event.
     */
    public ItemEntry<T> register() {
        var id = ResourceLocation.fromNamespaceAndPath(owner.getModid(), name);
        return new ItemEntry<>(BuiltInRegistries.ITEM.register(id, factory.apply(new Item.Properties())));
    }
}
