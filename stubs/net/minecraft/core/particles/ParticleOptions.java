// Stand-in for Minecraft's ParticleOptions: what a particle is to be spawned as.
package net.minecraft.core.particles;
public interface ParticleOptions { ParticleType<?> getType(); }
