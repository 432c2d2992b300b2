// Stand-in for Registrate's RegistryEntry: a registered object and its id.
package com.tterrag.registrate.util.entry;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
public class RegistryEntry<R, T extends R> implements Supplier<T> {
    private final ResourceLocation id;
    private final T value;
    public RegistryEntry(ResourceLocation id, T value) { this.id = id; this.value = value; }
    @Override public T get() { return value; }
    public ResourceLocation getId() { return id; }
}
