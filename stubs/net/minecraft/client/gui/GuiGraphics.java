// Stand-in for Minecraft's GuiGraphics: records the strings drawn and counts the fills.
package net.minecraft.client.gui;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    public final List<String> strings = new ArrayList<>();
    public int fills;
    public PoseStack pose() { return pose; }
    /**
     * Fills are only counted in this stub, with bounds and colours ignored; Minecraft's
     * GuiGraphics draws them.
     */
    public void fill(int x0, int y0, int x1, int y1, int color) { fills++; }
    public void fillGradient(int x0, int y0, int x1, int y1, int from, int to) { fills++; }
    public void renderOutline(int x, int y, int w, int h, int color) { fills += 4; }
    public int drawString(Font font, String s, int x, int y, int color, boolean shadow) { strings.add(s); return x + font.width(s) + (shadow ? 1 : 0); }
    public int drawString(Font font, String s, int x, int y, int color) { return drawString(font, s, x, y, color, true); }
    public void drawCenteredString(Font font, String s, int x, int y, int color) { drawString(font, s, x - font.width(s) / 2, y, color); }
    public void flush() {}
}
