// Stand-in for ModularUI's UITexture: a texture location.
package brachy.modularui.drawable;

import brachy.modularui.api.drawable.IDrawable;
import net.minecraft.resources.ResourceLocation;

public class UITexture implements IDrawable {
    public final ResourceLocation location;
    private UITexture(ResourceLocation location) { this.location = location; }
    public static UITexture fullImage(ResourceLocation location) { return new UITexture(location); }
}
