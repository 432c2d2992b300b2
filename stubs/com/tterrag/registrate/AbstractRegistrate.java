// Stand-in for Registrate's AbstractRegistrate: registers at once; the host runs datagen.
package com.tterrag.registrate;
import com.google.gson.*;
import com.tterrag.registrate.builders.*;
import com.tterrag.registrate.providers.*;
import com.tterrag.registrate.util.entry.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
public abstract class AbstractRegistrate<S extends AbstractRegistrate<S>> {
    private final String modid;
    private final List<Consumer<RegistrateLangProvider>> langGenerators = new ArrayList<>();
    protected AbstractRegistrate(String modid) { this.modid = modid; }
    public String getModid() { return modid; }
    @SuppressWarnings("unchecked")
    public <R, T extends R> RegistryEntry<R, T> simple(String name, ResourceKey<? extends Registry<R>> registryKey, Supplier<T> factory) {
        Registry<R> registry = (Registry<R>) (Object) BuiltInRegistries.REGISTRY.get(registryKey.location());
        if (registry == null) throw new IllegalStateException("No registry " + registryKey.location());
        return new RegistryEntry<>(registry.register(ResourceLocation.fromNamespaceAndPath(modid, name), factory.get()));
    }
    public <T extends Item> ItemBuilder<T> item(String name, Function<Item.Properties, T> factory) { return new ItemBuilder<>(this, name, factory); }
    @SuppressWarnings("unchecked")
    public <T> S addDataGenerator(ProviderType<T> type, Consumer<? super T> consumer) {
        // The provider type is ignored here, so every consumer is stored and later run as a lang
        // generator, whereas Registrate keeps generators per provider type.
        langGenerators.add((Consumer<RegistrateLangProvider>) consumer);
        return (S) this;
    }
    // Host: runs the LANG generators and writes assets/<modid>/lang/en_us.json under outputRoot.
    public Path runDatagen(Path outputRoot) throws IOException {
        RegistrateLangProvider lang = new RegistrateLangProvider();
        langGenerators.forEach(g -> g.accept(lang));
        Path out = outputRoot.resolve("assets/" + modid + "/lang/en_us.json");
        Files.createDirectories(out.getParent());
        Files.writeString(out, new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(lang.getData()) + "\n");
        return out;
    }
}
