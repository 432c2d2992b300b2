// Stand-in for DFU's Products: the applicative field groups (the arities the mod uses) and the built record MapCodec.
package com.mojang.datafixers;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.mojang.serialization.codecs.RecordCodecBuilder.Instance;
import java.util.*;
import java.util.function.Function;
@SuppressWarnings({"unchecked", "rawtypes"})
public final class Products {
    public static final class Built<O> extends MapCodec<O> {
        private final List<RecordCodecBuilder> fields; private final Function<Object[], O> ctor;
        Built(List<RecordCodecBuilder> fields, Function<Object[], O> ctor) { this.fields = fields; this.ctor = ctor; }
        public void encode(O v, Map<String, Object> out) { for (RecordCodecBuilder f : fields) f.codec.encode(f.getter.apply(v), out); }
        /**
         * Decoding here throws on the first bad field; DFU's record codecs return an error
         * DataResult instead.
         */
        public O decode(Map<String, Object> in) { Object[] a = new Object[fields.size()]; for (int i = 0; i < a.length; i++) a[i] = fields.get(i).codec.decode(in); return ctor.apply(a); }
    }
    static class P {
        final List<RecordCodecBuilder> f = new ArrayList<>();
        P(List<RecordCodecBuilder> a, RecordCodecBuilder... b) { f.addAll(a); f.addAll(Arrays.asList(b)); }
        <O> Built<O> built(Function<Object[], O> ctor) { return new Built<>(f, ctor); }
    }
    public static final class P3<O, T1, T2, T3> extends P {
        public P3(RecordCodecBuilder... b) { super(List.of(), b); }
        /**
         * The Instance argument is ignored in this stub and the fields are bound straight into a
         * Built codec; in DFU, apply combines the fields through that applicative Instance.
         */
        public Built<O> apply(Instance<O> i, Function3<T1, T2, T3, O> fn) { return built(a -> fn.apply((T1) a[0], (T2) a[1], (T3) a[2])); }
    }
    public static final class P4<O, T1, T2, T3, T4> extends P {
        public P4(RecordCodecBuilder... b) { super(List.of(), b); }
        public Built<O> apply(Instance<O> i, Function4<T1, T2, T3, T4, O> fn) { return built(a -> fn.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3])); }
        public <T5> P5<O, T1, T2, T3, T4, T5> and(RecordCodecBuilder<O, T5> b) { return new P5<>(f, b); }
        public <T5, T6, T7> P7<O, T1, T2, T3, T4, T5, T6, T7> and(P3<O, T5, T6, T7> b) { return new P7<>(f, b.f.toArray(new RecordCodecBuilder[0])); }
    }
    public static final class P5<O, T1, T2, T3, T4, T5> extends P {
        P5(List<RecordCodecBuilder> a, RecordCodecBuilder... b) { super(a, b); }
        public Built<O> apply(Instance<O> i, Function5<T1, T2, T3, T4, T5, O> fn) { return built(a -> fn.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3], (T5) a[4])); }
    }
    public static final class P7<O, T1, T2, T3, T4, T5, T6, T7> extends P {
        P7(List<RecordCodecBuilder> a, RecordCodecBuilder... b) { super(a, b); }
        public Built<O> apply(Instance<O> i, Function7<T1, T2, T3, T4, T5, T6, T7, O> fn) {
            return built(a -> fn.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3], (T5) a[4], (T6) a[5], (T7) a[6]));
        }
    }
}
