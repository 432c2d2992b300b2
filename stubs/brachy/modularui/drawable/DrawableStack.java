// Stand-in for ModularUI's DrawableStack (nothing is drawn).
package brachy.modularui.drawable;
import brachy.modularui.api.drawable.*;
public class DrawableStack implements IDrawable { public DrawableStack(IDrawable... layers) {} }
