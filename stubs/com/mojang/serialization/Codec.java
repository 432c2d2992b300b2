// Stand-in for DFU's Codec: encodes a value to a plain Java tree (Map/List/Number/Boolean/String) and back.
package com.mojang.serialization;
import java.util.*;
import java.util.function.Function;
public interface Codec<A> {
    Object encode(A value);
    A decode(Object tree);
    static <A> Codec<A> of(Function<A, Object> enc, Function<Object, A> dec) {
        return new Codec<>() { public Object encode(A v) { return enc.apply(v); } public A decode(Object t) { return dec.apply(t); } };
    }
    Codec<Integer> INT = of(v -> v, o -> ((Number) o).intValue());
    Codec<Long> LONG = of(v -> v, o -> ((Number) o).longValue());
    Codec<Double> DOUBLE = of(v -> v, o -> ((Number) o).doubleValue());
    Codec<Boolean> BOOL = of(v -> v, o -> o instanceof Number n ? n.intValue() != 0 : (Boolean) o);
    Codec<String> STRING = of(v -> v, o -> (String) o);
    static Codec<Integer> intRange(int min, int max) {
        // Out-of-range values throw IllegalArgumentException in this stub; DFU's intRange reports
        // them as an error DataResult.
        Function<Integer, Integer> check = i -> { if (i < min || i > max) throw new IllegalArgumentException("Value " + i + " outside of range [" + min + ":" + max + "]"); return i; };
        return of(v -> check.apply(v), o -> check.apply(((Number) o).intValue()));
    }
    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>() {
            public void encode(A v, Map<String, Object> out) { out.put(name, Codec.this.encode(v)); }
            // A missing key throws in this stub, while DFU's fieldOf gives an error DataResult.
            public A decode(Map<String, Object> in) { if (!in.containsKey(name)) throw new IllegalArgumentException("No key " + name); return Codec.this.decode(in.get(name)); }
        };
    }
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return new MapCodec<>() {
            public void encode(A v, Map<String, Object> out) { if (!Objects.equals(v, defaultValue)) out.put(name, Codec.this.encode(v)); }
            public A decode(Map<String, Object> in) { return in.containsKey(name) ? Codec.this.decode(in.get(name)) : defaultValue; }
        };
    }
    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return of(b -> encode(from.apply(b)), o -> to.apply(decode(o)));
    }
    default Codec<List<A>> listOf() {
        return of(l -> { List<Object> r = new ArrayList<>(); for (A a : l) r.add(encode(a)); return r; },
                o -> { List<A> r = new ArrayList<>(); for (Object e : (List<?>) o) r.add(decode(e)); return r; });
    }
}
