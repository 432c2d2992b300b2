// Stand-in for ModularUI's IWidget: a node of the widget tree.
package brachy.modularui.api.widget;
import brachy.modularui.value.sync.*;
import java.util.*;
public interface IWidget {
    default List<IWidget> getChildren() { return List.of(); }
    default ValueSyncHandler<?> getSyncHandler() { return null; }
    // Host: this widget and everything below it, depth first.
    default List<IWidget> flatten() {
        List<IWidget> out = new ArrayList<>(List.of(this));
        for (IWidget c : getChildren()) out.addAll(c.flatten());
        return out;
    }
    // Host: the widgets of a type below this one, in tree order.
    default <T> List<T> find(Class<T> type) { return flatten().stream().filter(type::isInstance).map(type::cast).toList(); }
}
