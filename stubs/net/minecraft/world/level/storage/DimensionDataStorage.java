// Stand-in for Minecraft's DimensionDataStorage: saved data by name, stored as <dir>/<name>.json.
package net.minecraft.world.level.storage;
import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;
public class DimensionDataStorage {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private final Path dir; private final HolderLookup.Provider registries;
    private final Map<String, SavedData> cache = new HashMap<>();
    public DimensionDataStorage(Path dir, HolderLookup.Provider registries) { this.dir = dir; this.registries = registries; }
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
        T d = (T) cache.get(name);
        if (d != null) return d;
        // Each entry is a JSON file in this stub, while Minecraft stores saved data as compressed
        // NBT .dat files.
        Path f = dir.resolve(name + ".json");
        if (Files.isRegularFile(f)) {
            try (Reader r = Files.newBufferedReader(f, StandardCharsets.UTF_8)) { d = factory.deserializer().apply(CompoundTag.fromTree(GSON.fromJson(r, Map.class)), registries); }
            catch (IOException e) { throw new UncheckedIOException(e); }
        } else d = factory.constructor().get();
        cache.put(name, d);
        return d;
    }
    public void save() {
        cache.forEach((name, d) -> {
            if (!d.isDirty()) return;
            try { Files.createDirectories(dir); Files.writeString(dir.resolve(name + ".json"), GSON.toJson(d.save(new CompoundTag(), registries).toTree()), StandardCharsets.UTF_8); }
            catch (IOException e) { throw new UncheckedIOException(e); }
            d.setDirty(false);
        });
    }
}
