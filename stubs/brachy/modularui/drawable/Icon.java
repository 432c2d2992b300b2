// Stand-in for ModularUI's Icon: a drawable with a size.
package brachy.modularui.drawable;
import brachy.modularui.api.drawable.*;
public class Icon implements IDrawable { public Icon size(int s) { return this; } }
