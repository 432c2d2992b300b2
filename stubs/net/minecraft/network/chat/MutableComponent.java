// Stand-in for Minecraft's MutableComponent: a component whose style and siblings can be changed.
package net.minecraft.network.chat;
import java.util.*;
import net.minecraft.ChatFormatting;
public class MutableComponent implements Component {
    private final ComponentContents contents;
    private Style style = Style.EMPTY;
    private final List<Component> siblings = new ArrayList<>();
    public MutableComponent(ComponentContents contents) { this.contents = contents; }
    public ComponentContents getContents() { return contents; }
    public Style getStyle() { return style; }
    public List<Component> getSiblings() { return siblings; }
    public MutableComponent setStyle(Style s) { style = s; return this; }
    public MutableComponent withStyle(Style s) { style = s.applyTo(style); return this; }
    public MutableComponent withStyle(ChatFormatting... f) { for (ChatFormatting c : f) style = style.applyFormat(c); return this; }
    public MutableComponent append(Component c) { siblings.add(c); return this; }
    @Override public boolean equals(Object o) { return o instanceof MutableComponent m && m.contents.equals(contents) && m.style.equals(style) && m.siblings.equals(siblings); }
    @Override public int hashCode() { return Objects.hash(contents, style, siblings); }
    /**
     * Returns plain text; Minecraft's toString prints a debug form of contents, style and
     * siblings.
     */
    @Override public String toString() { return getString(); }
}
