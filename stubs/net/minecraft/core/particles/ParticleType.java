// Stand-in for Minecraft's ParticleType: a registered kind of particle.
package net.minecraft.core.particles;
import net.minecraft.core.registries.BuiltInRegistries;
public class ParticleType<T extends ParticleOptions> {
    public ParticleType(boolean overrideLimiter) {}
    @Override public String toString() { var k = BuiltInRegistries.PARTICLE_TYPE.getKey(this); return k == null ? super.toString() : k.toString(); }
}
