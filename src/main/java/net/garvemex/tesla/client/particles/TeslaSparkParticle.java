package net.garvemex.tesla.client.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.TextureSheetParticle;

import org.jetbrains.annotations.NotNull;

/**
 * Short-lived spark drawn at full brightness, drifting upward with a slight
 * per-particle horizontal wander and fading out over its life.
 */
public class TeslaSparkParticle extends TextureSheetParticle {

    private final float noiseSeed;

    public TeslaSparkParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
        // Random phase offset in [0, 1234.5), so sparks spawned together don't wander in lockstep.
        this.noiseSeed = level.random.nextFloat() * 1234.5F;
        // Small random horizontal impulse plus a steady upward push.
        this.xd = (level.random.nextFloat() - 0.5) * 0.2;
        this.yd = 0.10;
        this.zd = (level.random.nextFloat() - 0.5) * 0.2;
        // Lives 10 to 19 ticks.
        this.lifetime = 10 + level.random.nextInt(10);
        // Sparks pass through blocks rather than colliding.
        this.hasPhysics = false;
        this.rCol = 0.627451f; // 160/255
        this.gCol = 0.1254902f;  // 32/255
        this.bCol = 0.9411765f; // 240/255
    }

    @Override
    public void tick() {
        super.tick();
        // Gentle horizontal wander to break straight-line motion.
        this.xd += Math.sin(this.age * 0.5 + this.noiseSeed) * 0.02;
        this.zd += Math.cos(this.age * 0.5 + this.noiseSeed) * 0.02;

        // Fade: alpha shrinks over life while green rises and blue drops.
        float t = (float) this.age / this.lifetime;
        // t climbs toward 1 as age nears lifetime; e.g. age 5 of 10 gives green 0.42, blue 0.84,
        // alpha 0.5.
        this.gCol = 0.12f + t * 0.6f;
        this.bCol = 0.94f - t * 0.2f;
        this.alpha = 1.0f - t;
    }

    @Override
    public int getLightColor(float partialTick) {
        return 0xF000F0;  // full block + sky light → always readable
    }

    @Override
    public @NotNull ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }
}
