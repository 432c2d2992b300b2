// Stand-in for ModularUI's DrawableStack: drawables layered in order.
package brachy.modularui.drawable;

import brachy.modularui.api.drawable.IDrawable;

public class DrawableStack implements IDrawable {
    public final IDrawable[] layers;
    public DrawableStack(IDrawable... layers) { this.layers = layers; }
}
