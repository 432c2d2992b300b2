// Stand-in for ModularUI's Flow: a row or column of children (layout not computed).
package brachy.modularui.widgets.layout;

import brachy.modularui.utils.Alignment;
import brachy.modularui.widgets.ParentWidget;

public class Flow extends ParentWidget<Flow> {
    public final boolean column;
    public int childPadding;
    public Alignment.CrossAxis crossAxis = Alignment.CrossAxis.CENTER;
    private Flow(boolean column) { this.column = column; }
    public static Flow row() { return new Flow(false); }
    public static Flow col() { return new Flow(true); }
    public Flow childPadding(int p) { childPadding = p; return this; }
    public Flow crossAxisAlignment(Alignment.CrossAxis a) { crossAxis = a; return this; }
}
