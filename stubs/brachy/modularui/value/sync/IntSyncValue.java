// Stand-in for ModularUI's IntSyncValue.
package brachy.modularui.value.sync;
import brachy.modularui.api.value.*;
import java.util.function.*;
public class IntSyncValue extends ValueSyncHandler<Integer> implements IIntValue {
    IntSyncValue(IntSupplier getter, IntConsumer setter) { super(getter::getAsInt, setter::accept); }
    public IntSyncValue allowC2S() { c2s = true; return this; }
    public int getIntValue() { return get(); }
    public void setIntValue(int v) { setValue(v); }
}
