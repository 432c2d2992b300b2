// Stand-in for ModularUI's ModularPanel: a named root widget.
package brachy.modularui.screen;
import brachy.modularui.api.drawable.*;
import brachy.modularui.api.widget.*;
import brachy.modularui.widgets.*;
public class ModularPanel<W extends ModularPanel<W>> extends ParentWidget<W> {
    private final String name;
    public ModularPanel(String name) { this.name = name; }
    public String getName() { return name; }
    public W closeOnOutOfBoundsClick(boolean b) { return self(); }
    // Redeclared so that chains on the raw type keep returning ModularPanel.
    @Override public W size(int w, int h) { return self(); }
    @Override public W background(IDrawable... d) { return self(); }
    @Override public W coverChildren() { return self(); }
    @Override public W child(IWidget child) { return super.child(child); }
}
