// Stand-in for Minecraft's ParticleTypes: the particles the code names, registered in PARTICLE_TYPE.
package net.minecraft.core.particles;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
public final class ParticleTypes {
    public static final SimpleParticleType ELECTRIC_SPARK = reg("electric_spark"), FLASH = reg("flash"), EXPLOSION_EMITTER = reg("explosion_emitter"),
            HEART = reg("heart"), HAPPY_VILLAGER = reg("happy_villager"), FLAME = reg("flame"), SMOKE = reg("smoke");
    /**
     * overrideLimiter is always false here, yet Minecraft sets it for explosion_emitter.
     */
    private static SimpleParticleType reg(String name) { return BuiltInRegistries.PARTICLE_TYPE.register(ResourceLocation.withDefaultNamespace(name), new SimpleParticleType(false)); }
}
