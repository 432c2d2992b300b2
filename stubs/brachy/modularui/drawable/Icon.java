// Stand-in for ModularUI's Icon: a drawable with a size.
package brachy.modularui.drawable;

import brachy.modularui.api.drawable.IDrawable;

public class Icon implements IDrawable {
    public final IDrawable drawable;
    public int size;
    public Icon(IDrawable drawable) { this.drawable = drawable; }
    public Icon size(int s) { size = s; return this; }
}
