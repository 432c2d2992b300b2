// Stand-in for ModularUI's BoolValue: Dynamic reads and writes through a getter and setter.
package brachy.modularui.value;

import brachy.modularui.api.value.IBoolValue;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

public class BoolValue {
    public static class Dynamic implements IBoolValue {
        private final BooleanSupplier getter;
        private final Consumer<Boolean> setter;
        public Dynamic(BooleanSupplier getter, Consumer<Boolean> setter) { this.getter = getter; this.setter = setter; }
        public boolean getBoolValue() { return getter.getAsBoolean(); }
        public void setBoolValue(boolean v) { setter.accept(v); }
    }
}
