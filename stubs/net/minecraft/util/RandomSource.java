// Stand-in for Minecraft's RandomSource: a java.util.Random behind the vanilla interface.
package net.minecraft.util;
import java.util.Random;
public interface RandomSource {
    int nextInt(int bound); float nextFloat(); long nextLong();
    static RandomSource create() {
        Random r = new Random();
        return new RandomSource() {
            public int nextInt(int b) { return r.nextInt(b); } public float nextFloat() { return r.nextFloat(); } public long nextLong() { return r.nextLong(); }
        };
    }
}
