// Stand-in for ModularUI's IntSyncValue.
package brachy.modularui.value.sync;

import brachy.modularui.api.value.IIntValue;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

public class IntSyncValue extends ValueSyncHandler<Integer> implements IIntValue {
    private final IntSupplier getter;
    private final IntConsumer setter;
    public IntSyncValue(IntSupplier getter, IntConsumer setter) { this.getter = getter; this.setter = setter; }
    public IntSyncValue allowC2S() { c2s = true; return this; }
    public Integer getValue() { return getter.getAsInt(); }
    protected void apply(Integer v) { setter.accept(v); }
    public int getIntValue() { return getValue(); }
    public void setIntValue(int v) { setValue(v); }
}
