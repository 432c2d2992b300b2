// Stand-in for ModularUI's IWidget: a node of the widget tree (no drawing); host helpers walk it.
package brachy.modularui.api.widget;

import brachy.modularui.value.sync.ValueSyncHandler;
import java.util.ArrayList;
import java.util.List;

public interface IWidget {
    default List<IWidget> getChildren() { return List.of(); }
    default ValueSyncHandler<?> getSyncHandler() { return null; }
    /** Host: this widget and everything below it, depth first. */
    default List<IWidget> flatten() {
        List<IWidget> out = new ArrayList<>();
        out.add(this);
        for (IWidget c : getChildren()) out.addAll(c.flatten());
        return out;
    }
    /** Host: the widgets of a type below this one, in tree order. */
    default <T> List<T> find(Class<T> type) {
        return flatten().stream().filter(type::isInstance).map(type::cast).toList();
    }
}
