// Stand-in for ModularUI's GuiTextures (only the ones the project uses).
package brachy.modularui.drawable;

import net.minecraft.resources.ResourceLocation;

public class GuiTextures {
    public static final UITexture CHECKMARK = UITexture.fullImage(ResourceLocation.fromNamespaceAndPath("modularui", "gui/icons/checkmark"));
}
