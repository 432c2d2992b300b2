// Stand-in for Minecraft's Screen: size, font and the input/render/tick hooks.
package net.minecraft.client.gui.screens;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;
public abstract class Screen {
    protected final Component title;
    public int width, height;
    protected Minecraft minecraft;
    protected Font font;
    protected Screen(Component title) { this.title = title; }
    public final void init(Minecraft mc, int w, int h) { minecraft = mc; font = mc.font; width = w; height = h; init(); }
    protected void init() {}
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) { renderBackground(g, mouseX, mouseY, partialTick); }
    public void renderBackground(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        renderBlurredBackground(partialTick); g.fillGradient(0, 0, width, height, 0xC0101010, 0xD0101010);
    }
    protected void renderBlurredBackground(float partialTick) {}
    public void tick() {}
    public boolean isPauseScreen() { return true; }
    /**
     * Only Escape closes the screen here; Minecraft's Screen also checks shouldCloseOnEsc and
     * handles Tab and arrow focus moves.
     */
    public boolean keyPressed(int key, int scanCode, int modifiers) { if (key != 256) return false; onClose(); return true; } // 256 = Escape
    public boolean mouseClicked(double mouseX, double mouseY, int button) { return false; }
    public void onClose() { minecraft.setScreen(null); }
    public void removed() {}
}
