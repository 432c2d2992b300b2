// Stand-in for Minecraft's Component: text made of contents, a style and appended siblings.
package net.minecraft.network.chat;
import java.util.List;
import net.minecraft.network.chat.contents.*;
public interface Component {
    ComponentContents getContents();
    Style getStyle();
    List<Component> getSiblings();
    default String getString() { StringBuilder b = new StringBuilder(getContents().resolve()); for (Component c : getSiblings()) b.append(c.getString()); return b.toString(); }
    /**
     * Siblings are copied deeply here, whereas Minecraft's copy puts the same sibling components
     * into a new list.
     */
    default MutableComponent copy() { MutableComponent m = new MutableComponent(getContents()).setStyle(getStyle()); for (Component c : getSiblings()) m.append(c.copy()); return m; }
    static MutableComponent literal(String text) { return new MutableComponent(new PlainTextContents.LiteralContents(text)); }
    static MutableComponent empty() { return literal(""); }
    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(new TranslatableContents(key, args)); }
    static MutableComponent keybind(String name) { return new MutableComponent(new KeybindContents(name)); }
}
