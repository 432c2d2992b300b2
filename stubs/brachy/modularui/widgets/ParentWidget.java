// Stand-in for ModularUI's ParentWidget: a widget with children.
package brachy.modularui.widgets;

import brachy.modularui.api.widget.IWidget;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class ParentWidget<W extends ParentWidget<W>> extends Widget<W> {
    protected final List<IWidget> children = new ArrayList<>();
    @Override public List<IWidget> getChildren() { return children; }
    public W child(IWidget child) { children.add(child); return self(); }
    public W childIf(boolean condition, Supplier<? extends IWidget> child) { return condition ? child(child.get()) : self(); }
    public W children(Iterable<? extends IWidget> list) { list.forEach(this::child); return self(); }
}
