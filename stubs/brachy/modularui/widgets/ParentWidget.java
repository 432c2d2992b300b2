// Stand-in for ModularUI's ParentWidget: a widget with children.
package brachy.modularui.widgets;
import brachy.modularui.api.widget.*;
import java.util.*;
import java.util.function.*;
public class ParentWidget<W extends ParentWidget<W>> extends Widget<W> {
    private final List<IWidget> children = new ArrayList<>();
    @Override public List<IWidget> getChildren() { return children; }
    public W child(IWidget child) { children.add(child); return self(); }
    public W childIf(boolean condition, Supplier<? extends IWidget> child) { return condition ? child(child.get()) : self(); }
    public W children(Iterable<? extends IWidget> list) { list.forEach(this::child); return self(); }
}
