// Stand-in for ModularUI's Flow: a row or column of children.
package brachy.modularui.widgets.layout;
import brachy.modularui.utils.*;
import brachy.modularui.widgets.*;
public class Flow extends ParentWidget<Flow> {
    public static Flow row() { return new Flow(); }
    public static Flow col() { return new Flow(); }
    public Flow childPadding(int p) { return this; }
    public Flow crossAxisAlignment(Alignment.CrossAxis a) { return this; }
}
