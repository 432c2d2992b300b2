// Stand-in for Minecraft's MobEffects: identity-stable holders of the vanilla effects.
package net.minecraft.world.effect;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import static net.minecraft.world.effect.MobEffectCategory.*;
public final class MobEffects {
    private MobEffects() {}
    public static final Holder<MobEffect> MOVEMENT_SPEED = reg("speed", BENEFICIAL), MOVEMENT_SLOWDOWN = reg("slowness", HARMFUL),
            DIG_SPEED = reg("haste", BENEFICIAL), DIG_SLOWDOWN = reg("mining_fatigue", HARMFUL), DAMAGE_BOOST = reg("strength", BENEFICIAL),
            JUMP = reg("jump_boost", BENEFICIAL), CONFUSION = reg("nausea", HARMFUL), REGENERATION = reg("regeneration", BENEFICIAL),
            DAMAGE_RESISTANCE = reg("resistance", BENEFICIAL), FIRE_RESISTANCE = reg("fire_resistance", BENEFICIAL), WATER_BREATHING = reg("water_breathing", BENEFICIAL),
            INVISIBILITY = reg("invisibility", BENEFICIAL), BLINDNESS = reg("blindness", HARMFUL), NIGHT_VISION = reg("night_vision", BENEFICIAL),
            HUNGER = reg("hunger", HARMFUL), WEAKNESS = reg("weakness", HARMFUL), POISON = reg("poison", HARMFUL), WITHER = reg("wither", HARMFUL),
            ABSORPTION = reg("absorption", BENEFICIAL), GLOWING = reg("glowing", NEUTRAL), LEVITATION = reg("levitation", HARMFUL),
            LUCK = reg("luck", BENEFICIAL), UNLUCK = reg("unluck", HARMFUL), SLOW_FALLING = reg("slow_falling", BENEFICIAL), DARKNESS = reg("darkness", HARMFUL);
    private static Holder<MobEffect> reg(String n, MobEffectCategory c) {
        return Holder.direct(BuiltInRegistries.MOB_EFFECT.register(ResourceLocation.withDefaultNamespace(n), new MobEffect(c, 0)));
    }
}
