// Stand-in for ModularUI's BoolValue.
package brachy.modularui.value;
import brachy.modularui.api.value.*;
import java.util.function.*;
public class BoolValue {
    public record Dynamic(BooleanSupplier getter, Consumer<Boolean> setter) implements IBoolValue {
        public boolean getBoolValue() { return getter.getAsBoolean(); }
        public void setBoolValue(boolean v) { setter.accept(v); }
    }
}
