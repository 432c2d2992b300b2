// Stand-in for Minecraft's Registry: an ordered id <-> value map.
package net.minecraft.core;
import com.mojang.serialization.Codec;
import java.util.*;
import net.minecraft.resources.*;
public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();
    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
    public ResourceKey<? extends Registry<T>> key() { return key; }
    public <V extends T> V register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        byId.put(id, value); byValue.put(value, id); return value;
    }
    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) { return registry.register(id, value); }
    public T get(ResourceLocation id) { return byId.get(id); }
    public ResourceLocation getKey(T value) { return byValue.get(value); }
    public Set<ResourceLocation> keySet() { return Collections.unmodifiableSet(byId.keySet()); }
    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
    public Iterator<T> iterator() { return Collections.unmodifiableCollection(byId.values()).iterator(); }
    public Codec<T> byNameCodec() { return ResourceLocation.CODEC.xmap(id -> { T v = get(id); if (v == null) throw new IllegalArgumentException("Unknown " + key.location() + " " + id); return v; }, this::getKey); }
}
