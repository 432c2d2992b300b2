// Stand-in for Registrate's AbstractRegistrate: registers entries at once and keeps data generators
// that the host runs with runDatagen.
package com.tterrag.registrate;
import com.google.gson.GsonBuilder;
import com.tterrag.registrate.builders.ItemBuilder;
import com.tterrag.registrate.providers.*;
import com.tterrag.registrate.util.entry.RegistryEntry;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.minecraft.world.item.Item;
public abstract class AbstractRegistrate<S extends AbstractRegistrate<S>> {
    private final String modid;
    private final List<Map.Entry<ProviderType<?>, Consumer<?>>> generators = new ArrayList<>();
    protected AbstractRegistrate(String modid) { this.modid = modid; }
    public String getModid() { return modid; }
    @SuppressWarnings("unchecked") protected S self() { return (S) this; }
    @SuppressWarnings("unchecked")
    public <R, T extends R> RegistryEntry<R, T> simple(String name, ResourceKey<? extends Registry<R>> registryKey, Supplier<T> factory) {
        Registry<R> registry = (Registry<R>) (Object) BuiltInRegistries.REGISTRY.get(registryKey.location());
        if (registry == null) throw new IllegalStateException("No registry " + registryKey.location());
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(modid, name);
        T value = factory.get();
        registry.register(id, value);
        return new RegistryEntry<>(id, value);
    }
    public <T extends Item> ItemBuilder<T, S> item(String name, Function<Item.Properties, T> factory) { return new ItemBuilder<>(this, name, factory); }
    public <T> S addDataGenerator(ProviderType<T> type, Consumer<? super T> consumer) { generators.add(Map.entry(type, consumer)); return self(); }
    /** Host: runs the LANG generators and writes assets/<modid>/lang/en_us.json under outputRoot. */
    @SuppressWarnings("unchecked")
    public Path runDatagen(Path outputRoot) throws IOException {
        RegistrateLangProvider lang = new RegistrateLangProvider();
        for (Map.Entry<ProviderType<?>, Consumer<?>> g : generators)
            if (g.getKey() == ProviderType.LANG) ((Consumer<RegistrateLangProvider>) g.getValue()).accept(lang);
        Path out = outputRoot.resolve("assets/" + modid + "/lang/en_us.json");
        Files.createDirectories(out.getParent());
        Files.writeString(out, new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(lang.getData()) + "\n", StandardCharsets.UTF_8);
        return out;
    }
}
