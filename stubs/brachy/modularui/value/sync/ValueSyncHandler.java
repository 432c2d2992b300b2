// Stand-in for ModularUI's value sync handler: a getter/setter pair; a client change with C2S
// allowed also calls the setter of the paired server-side value.
package brachy.modularui.value.sync;

public abstract class ValueSyncHandler<T> {
    ValueSyncHandler<T> partner;
    boolean c2s;
    public abstract T getValue();
    protected abstract void apply(T value);
    public void setValue(T value) {
        apply(value);
        if (c2s && partner != null) partner.apply(value);
    }
    @SuppressWarnings("unchecked")
    void pair(ValueSyncHandler<?> other) { partner = (ValueSyncHandler<T>) other; partner.partner = this; }
}
