// Stand-in for Minecraft's Particle: position, motion, age, colour; ticks move it with gravity and friction until its lifetime ends.
package net.minecraft.client.particle;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;
public abstract class Particle {
    protected final ClientLevel level;
    protected final RandomSource random;
    public double xo, yo, zo, x, y, z, xd, yd, zd;
    public int age, lifetime;
    public boolean hasPhysics = true, removed;
    public float rCol = 1, gCol = 1, bCol = 1, alpha = 1, gravity, friction = 0.98F;
    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level; random = level.random;
        this.x = xo = x; this.y = yo = y; this.z = zo = z;
        lifetime = (int) (4.0F / (random.nextFloat() * 0.9F + 0.1F));
    }
    public void tick() {
        xo = x; yo = y; zo = z;
        if (age++ >= lifetime) { remove(); return; }
        yd -= 0.04 * gravity;
        // Motion is applied directly here, with no block collision even when hasPhysics is set;
        // Minecraft's Particle moves through move(), which collides.
        x += xd; y += yd; z += zd;
        xd *= friction; yd *= friction; zd *= friction;
    }
    public int getLightColor(float partialTick) { return 0; }
    public abstract ParticleRenderType getRenderType();
    public boolean isAlive() { return !removed; }
    public void remove() { removed = true; }
}
