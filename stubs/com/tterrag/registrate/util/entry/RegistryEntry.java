// Stand-in for Registrate's RegistryEntry: a registered object.
package com.tterrag.registrate.util.entry;
import java.util.function.*;
public class RegistryEntry<R, T extends R> implements Supplier<T> {
    private final T value;
    public RegistryEntry(T value) { this.value = value; }
    public T get() { return value; }
}
