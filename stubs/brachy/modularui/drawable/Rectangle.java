// Stand-in for ModularUI's Rectangle: a filled or hollow coloured box.
package brachy.modularui.drawable;

import brachy.modularui.api.drawable.IDrawable;

public class Rectangle implements IDrawable {
    public int color;
    public float hollow;
    public Rectangle color(int c) { color = c; return this; }
    public Rectangle hollow(float border) { hollow = border; return this; }
}
