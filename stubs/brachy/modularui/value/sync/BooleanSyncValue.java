// Stand-in for ModularUI's BooleanSyncValue.
package brachy.modularui.value.sync;

import brachy.modularui.api.value.IBoolValue;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

public class BooleanSyncValue extends ValueSyncHandler<Boolean> implements IBoolValue {
    private final BooleanSupplier getter;
    private final Consumer<Boolean> setter;
    public BooleanSyncValue(BooleanSupplier getter, Consumer<Boolean> setter) { this.getter = getter; this.setter = setter; }
    public BooleanSyncValue allowC2S() { c2s = true; return this; }
    public Boolean getValue() { return getter.getAsBoolean(); }
    protected void apply(Boolean v) { setter.accept(v); }
    public boolean getBoolValue() { return getValue(); }
    public void setBoolValue(boolean v) { setValue(v); }
}
