// Stand-in for ModularUI's SyncHandlers factory.
package brachy.modularui.value.sync;
import java.util.function.*;
public final class SyncHandlers {
    public static IntSyncValue intNumber(IntSupplier getter, IntConsumer setter) { return new IntSyncValue(getter, setter); }
}
