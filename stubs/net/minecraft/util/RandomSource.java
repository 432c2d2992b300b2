// Stand-in for Minecraft's RandomSource: a java.util.Random behind the vanilla interface.
package net.minecraft.util;
import java.util.Random;
public interface RandomSource {
    int nextInt(); int nextInt(int bound); float nextFloat(); double nextDouble(); long nextLong(); boolean nextBoolean(); double nextGaussian();
    static RandomSource create() { return create(new Random().nextLong()); }
    static RandomSource create(long seed) {
        Random r = new Random(seed);
        return new RandomSource() {
            public int nextInt() { return r.nextInt(); } public int nextInt(int b) { return r.nextInt(b); } public float nextFloat() { return r.nextFloat(); }
            public double nextDouble() { return r.nextDouble(); } public long nextLong() { return r.nextLong(); } public boolean nextBoolean() { return r.nextBoolean(); }
            public double nextGaussian() { return r.nextGaussian(); }
        };
    }
}
