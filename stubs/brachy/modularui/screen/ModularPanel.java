// Stand-in for ModularUI's ModularPanel: a named root widget. Fluent methods are redeclared so
// that chains on the raw type keep returning ModularPanel.
package brachy.modularui.screen;

import brachy.modularui.api.drawable.IDrawable;
import brachy.modularui.api.widget.IWidget;
import brachy.modularui.widgets.ParentWidget;

public class ModularPanel<W extends ModularPanel<W>> extends ParentWidget<W> {
    private final String name;
    public boolean closeOnOutOfBoundsClick;
    public ModularPanel(String name) { this.name = name; }
    public String getName() { return name; }
    public W closeOnOutOfBoundsClick(boolean b) { closeOnOutOfBoundsClick = b; return self(); }
    @Override public W size(int w, int h) { return super.size(w, h); }
    @Override public W background(IDrawable... d) { return super.background(d); }
    @Override public W coverChildren() { return super.coverChildren(); }
    @Override public W child(IWidget child) { return super.child(child); }
}
