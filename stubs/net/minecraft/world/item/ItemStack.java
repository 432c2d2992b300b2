// Stand-in for Minecraft's ItemStack: an item, a count and a component map.
package net.minecraft.world.item;
import com.google.gson.*;
import com.mojang.serialization.Codec;
import java.util.*;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.capabilities.ItemCapability;
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    public static final Codec<ItemStack> OPTIONAL_CODEC = Codec.of(ItemStack::toTree, ItemStack::fromTree);
    // This stub sends a stack as one JSON string, while Minecraft's stream codec writes the count,
    // item and component patch as binary fields.
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> OPTIONAL_STREAM_CODEC = StreamCodec.of(
            (b, s) -> b.writeUtf(GSON.toJson(OPTIONAL_CODEC.encode(s)), Integer.MAX_VALUE), b -> OPTIONAL_CODEC.decode(GSON.fromJson(b.readUtf(Integer.MAX_VALUE), Object.class)));
    private final Item item; private int count;
    // This map starts empty, so a stack here has none of its item's default components, unlike
    // Minecraft, where get falls back to the item's prototype values such as maximum stack size.
    private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();
    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? Items.AIR : item.asItem(); this.count = count; }
    public boolean isEmpty() { return item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int c) { count = c; }
    public ItemStack copy() { if (isEmpty()) return EMPTY; ItemStack s = new ItemStack(item, count); s.components.putAll(components); return s; }
    // A custom name component is not consulted in this stub, while Minecraft returns that name
    // before the item's own.
    public Component getHoverName() { return getItem().getName(this); }
    public <T> T get(DataComponentType<T> t) { return (T) components.get(t); }
    public <T> T getOrDefault(DataComponentType<T> t, T def) { return components.containsKey(t) ? (T) components.get(t) : def; }
    public <T> T set(DataComponentType<T> t, T v) { return (T) (v == null ? components.remove(t) : components.put(t, v)); }
    public <T> T remove(DataComponentType<T> t) { return (T) components.remove(t); }
    public <T> T getCapability(ItemCapability<T, Void> cap) { return cap.getCapability(this, null); }
    public static boolean matches(ItemStack a, ItemStack b) { return a == b || a.getCount() == b.getCount() && a.getItem() == b.getItem() && a.components.equals(b.components); }
    private static Object toTree(ItemStack s) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (s.isEmpty()) return m;
        m.put("id", BuiltInRegistries.ITEM.getKey(s.item).toString()); m.put("count", s.count);
        Map<String, Object> c = new LinkedHashMap<>();
        s.components.forEach((t, v) -> { if (t.codec() != null) c.put(t.name(), ((Codec) t.codec()).encode(v)); });
        if (!c.isEmpty()) m.put("components", c);
        return m;
    }
    private static ItemStack fromTree(Object o) {
        Map<String, Object> m = (Map<String, Object>) o;
        if (!m.containsKey("id")) return EMPTY;
        Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse((String) m.get("id")));
        if (item == null) throw new IllegalArgumentException("Unknown item " + m.get("id"));
        ItemStack s = new ItemStack(item, ((Number) m.getOrDefault("count", 1)).intValue());
        ((Map<String, Object>) m.getOrDefault("components", Map.of())).forEach((k, v) -> {
            DataComponentType t = DataComponentType.byName(k);
            if (t == null || t.codec() == null) throw new IllegalArgumentException("Unknown component " + k);
            s.components.put(t, t.codec().decode(v));
        });
        return s;
    }
    @Override public String toString() { return getCount() + " " + getItem(); }
}
