// Stand-in for Minecraft's CompoundTag: named values, convertible to/from a plain tree (for JSON saving).
package net.minecraft.nbt;
import java.util.*;
public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();
    public void putLong(String k, long v) { values.put(k, v); }
    public void putFloat(String k, float v) { values.put(k, v); }
    public void putBoolean(String k, boolean v) { values.put(k, v); }
    public void putString(String k, String v) { values.put(k, v); }
    /**
     * Returns the tag just stored, whereas Minecraft's put returns the tag that was previously
     * under that key, or null.
     */
    public Tag put(String k, Tag v) { values.put(k, v); return v; }
    private Number num(String k) { Object o = values.get(k); return o instanceof Number n ? n : o instanceof Boolean b ? (b ? 1 : 0) : 0; }
    public long getLong(String k) { return num(k).longValue(); }
    public float getFloat(String k) { return num(k).floatValue(); }
    public boolean getBoolean(String k) { return num(k).intValue() != 0; }
    public String getString(String k) { return values.get(k) instanceof String s ? s : ""; }
    public CompoundTag getCompound(String k) { return values.get(k) instanceof CompoundTag c ? c : new CompoundTag(); }
    public boolean contains(String k) { return values.containsKey(k); }
    public void remove(String k) { values.remove(k); }
    public Set<String> getAllKeys() { return values.keySet(); }
    public CompoundTag copy() { CompoundTag c = new CompoundTag(); values.forEach((k, v) -> c.values.put(k, v instanceof Tag t ? t.copy() : v)); return c; }
    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.values.equals(values); }
    @Override public int hashCode() { return values.hashCode(); }
    /**
     * Prints the plain map form, not Minecraft's SNBT text.
     */
    @Override public String toString() { return values.toString(); }
    /** Host: this tag as a plain Map/List/Number/Boolean/String tree. */
    public Map<String, Object> toTree() { Map<String, Object> m = new LinkedHashMap<>(); values.forEach((k, v) -> m.put(k, tree(v))); return m; }
    private static Object tree(Object v) {
        if (v instanceof CompoundTag c) return c.toTree();
        if (v instanceof ListTag l) { List<Object> r = new ArrayList<>(); for (Object o : l) r.add(tree(o)); return r; }
        return v;
    }
    /** Host: builds a tag from a plain tree (maps become compounds, lists become list tags). */
    public static CompoundTag fromTree(Map<?, ?> m) { CompoundTag c = new CompoundTag(); m.forEach((k, v) -> c.values.put((String) k, untree(v))); return c; }
    private static Object untree(Object v) {
        if (v instanceof Map<?, ?> m) return fromTree(m);
        if (v instanceof List<?> l) { ListTag t = new ListTag(); for (Object o : l) t.add(untree(o)); return t; }
        return v;
    }
}
