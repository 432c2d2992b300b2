// Stand-in for Minecraft's ChatFormatting: colours and text styles with their § codes.
package net.minecraft;
public enum ChatFormatting {
    /**
     * Only a subset of Minecraft's colours and formatting codes is defined here.
     */
    GOLD('6', 0xFFAA00), GRAY('7', 0xAAAAAA), DARK_GRAY('8', 0x555555), GREEN('a', 0x55FF55), AQUA('b', 0x55FFFF), LIGHT_PURPLE('d', 0xFF55FF), WHITE('f', 0xFFFFFF),
    OBFUSCATED('k', null), BOLD('l', null), STRIKETHROUGH('m', null), UNDERLINE('n', null), ITALIC('o', null), RESET('r', null);
    private final char code; private final Integer color;
    ChatFormatting(char code, Integer color) { this.code = code; this.color = color; }
    public Integer getColor() { return color; }
    public boolean isColor() { return color != null; }
    @Override public String toString() { return "\u00a7" + code; }
}
