// Stand-in for ModularUI's UITexture: a texture location.
package brachy.modularui.drawable;
import brachy.modularui.api.drawable.*;
import net.minecraft.resources.*;
public class UITexture implements IDrawable { public static UITexture fullImage(ResourceLocation location) { return new UITexture(); } }
