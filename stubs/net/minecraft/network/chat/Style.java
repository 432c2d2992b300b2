// Stand-in for Minecraft's Style: colour plus bold/italic/underlined/strikethrough/obfuscated (null = inherit).
package net.minecraft.network.chat;
import net.minecraft.ChatFormatting;
/**
 * Only colour and flags; Minecraft's Style also holds click, hover, insertion and font.
 */
public record Style(TextColor color, Boolean bold, Boolean italic, Boolean underlined, Boolean strikethrough, Boolean obfuscated) {
    public static final Style EMPTY = new Style(null, null, null, null, null, null);
    public boolean isEmpty() { return equals(EMPTY); }
    public Style withColor(int rgb) { return new Style(new TextColor(rgb), bold, italic, underlined, strikethrough, obfuscated); }
    public Style applyFormat(ChatFormatting f) {
        return switch (f) {
            case BOLD -> new Style(color, true, italic, underlined, strikethrough, obfuscated);
            case ITALIC -> new Style(color, bold, true, underlined, strikethrough, obfuscated);
            case UNDERLINE -> new Style(color, bold, italic, true, strikethrough, obfuscated);
            case STRIKETHROUGH -> new Style(color, bold, italic, underlined, true, obfuscated);
            case OBFUSCATED -> new Style(color, bold, italic, underlined, strikethrough, true);
            case RESET -> EMPTY;
            default -> f.isColor() ? withColor(f.getColor()) : this;
        };
    }
    public Style applyTo(Style p) {
        return new Style(color != null ? color : p.color, bold != null ? bold : p.bold, italic != null ? italic : p.italic,
                underlined != null ? underlined : p.underlined, strikethrough != null ? strikethrough : p.strikethrough, obfuscated != null ? obfuscated : p.obfuscated);
    }
}
