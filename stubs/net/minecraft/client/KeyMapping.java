// Stand-in for Minecraft's KeyMapping: a named key whose presses are queued until consumed.
package net.minecraft.client;
import java.util.*;
public class KeyMapping {
    private static final Map<String, KeyMapping> ALL = new HashMap<>();
    private final String name;
    private int clicks;
    public KeyMapping(String name, int keyCode, String category) { this.name = name; ALL.put(name, this); }
    public String getName() { return name; }
    public boolean consumeClick() { if (clicks == 0) return false; clicks--; return true; }
    /** Host: press the key once. */
    public void click() { clicks++; }
    /** Host: the mapping with this name, or null. */
    public static KeyMapping get(String name) { return ALL.get(name); }
}
