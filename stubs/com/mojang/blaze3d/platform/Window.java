// Stand-in for the game window: its GUI-scaled size (settable by the host).
package com.mojang.blaze3d.platform;
public class Window {
    private int width = 427, height = 240;
    public int getGuiScaledWidth() { return width; }
    public int getGuiScaledHeight() { return height; }
    /** Host: resize the GUI-scaled window. */
    public void setGuiScaledSize(int w, int h) { width = w; height = h; }
}
