// Stand-in for ModularUI's Rectangle: a filled or hollow coloured box.
package brachy.modularui.drawable;
import brachy.modularui.api.drawable.*;
public class Rectangle implements IDrawable {
    public Rectangle color(int c) { return this; }
    public Rectangle hollow(float border) { return this; }
}
