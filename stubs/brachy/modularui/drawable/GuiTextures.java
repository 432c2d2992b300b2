// Stand-in for ModularUI's GuiTextures (only the ones the project uses).
package brachy.modularui.drawable;
public class GuiTextures { public static final UITexture CHECKMARK = new UITexture(); }
