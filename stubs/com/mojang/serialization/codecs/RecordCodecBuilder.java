// Stand-in for DFU's RecordCodecBuilder: one record field (its MapCodec + getter) and the group/apply builder.
package com.mojang.serialization.codecs;
import com.mojang.datafixers.Products;
import com.mojang.serialization.*;
import java.util.function.Function;
public final class RecordCodecBuilder<O, F> {
    public final MapCodec<F> codec;
    public final Function<O, F> getter;
    public RecordCodecBuilder(MapCodec<F> codec, Function<O, F> getter) { this.codec = codec; this.getter = getter; }
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends Products.Built<O>> builder) { return builder.apply(new Instance<>()); }
    public static <O> Codec<O> create(Function<Instance<O>, ? extends Products.Built<O>> builder) { return mapCodec(builder).codec(); }
    /**
     * Only groups of three and four fields exist in this stub; DFU's Instance offers group for up
     * to sixteen fields.
     */
    public static final class Instance<O> {
        public <T1, T2, T3> Products.P3<O, T1, T2, T3> group(RecordCodecBuilder<O, T1> a, RecordCodecBuilder<O, T2> b, RecordCodecBuilder<O, T3> c) {
            return new Products.P3<>(a, b, c);
        }
        public <T1, T2, T3, T4> Products.P4<O, T1, T2, T3, T4> group(RecordCodecBuilder<O, T1> a, RecordCodecBuilder<O, T2> b, RecordCodecBuilder<O, T3> c,
                RecordCodecBuilder<O, T4> d) { return new Products.P4<>(a, b, c, d); }
    }
}
