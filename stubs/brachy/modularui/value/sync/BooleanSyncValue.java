// Stand-in for ModularUI's BooleanSyncValue.
package brachy.modularui.value.sync;
import brachy.modularui.api.value.*;
import java.util.function.*;
public class BooleanSyncValue extends ValueSyncHandler<Boolean> implements IBoolValue {
    public BooleanSyncValue(BooleanSupplier getter, Consumer<Boolean> setter) { super(getter::getAsBoolean, setter); }
    public BooleanSyncValue allowC2S() { c2s = true; return this; }
    public boolean getBoolValue() { return get(); }
    public void setBoolValue(boolean v) { setValue(v); }
}
