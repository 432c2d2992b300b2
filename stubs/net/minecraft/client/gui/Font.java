// Stand-in for Minecraft's Font: fixed 6 px per character, 9 px lines.
package net.minecraft.client.gui;
public class Font {
    public final int lineHeight = 9;
    public int width(String s) { return s.length() * 6; }
    public String plainSubstrByWidth(String s, int width) { return s.substring(0, Math.min(s.length(), Math.max(0, width / 6))); }
}
