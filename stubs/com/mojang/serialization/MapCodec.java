// Stand-in for DFU's MapCodec: reads/writes a value's fields into a Map<String,Object>.
package com.mojang.serialization;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.*;
import java.util.function.Function;
public abstract class MapCodec<A> {
    public abstract void encode(A value, Map<String, Object> out);
    public abstract A decode(Map<String, Object> in);
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }
    @SuppressWarnings("unchecked")
    public Codec<A> codec() {
        // DFU's codec() encodes through DynamicOps, but this one always builds a LinkedHashMap and
        // casts its input back to a Map.
        return Codec.of(v -> { Map<String, Object> m = new LinkedHashMap<>(); encode(v, m); return m; }, o -> decode((Map<String, Object>) o));
    }
}
