// Stand-in for ModularUI's ValueSyncHandler: C2S changes reach the paired value.
package brachy.modularui.value.sync;
import java.util.function.*;
public abstract class ValueSyncHandler<T> {
    private final Supplier<T> getter;
    private final Consumer<T> setter;
    private ValueSyncHandler<T> partner;
    boolean c2s;
    ValueSyncHandler(Supplier<T> getter, Consumer<T> setter) { this.getter = getter; this.setter = setter; }
    T get() { return getter.get(); }
    /**
     * Never syncs server changes to the client, which ModularUI does.
     */
    public void setValue(T value) { setter.accept(value); if (c2s && partner != null) partner.setter.accept(value); }
    @SuppressWarnings("unchecked")
    void pair(ValueSyncHandler<?> other) { partner = (ValueSyncHandler<T>) other; partner.partner = this; }
}
