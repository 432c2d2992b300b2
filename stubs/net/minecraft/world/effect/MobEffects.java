// Stand-in for Minecraft's MobEffects: identity-stable holders of the vanilla effects the code names.
package net.minecraft.world.effect;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
public final class MobEffects {
    public static final Holder<MobEffect> MOVEMENT_SPEED = reg("speed"), MOVEMENT_SLOWDOWN = reg("slowness"), DIG_SPEED = reg("haste"),
            DIG_SLOWDOWN = reg("mining_fatigue"), JUMP = reg("jump_boost"), CONFUSION = reg("nausea"), REGENERATION = reg("regeneration"),
            FIRE_RESISTANCE = reg("fire_resistance"), POISON = reg("poison"), WITHER = reg("wither"), UNLUCK = reg("unluck");
    /**
     * Minecraft's effect holders are registry references; these come from Holder.direct.
     */
    private static Holder<MobEffect> reg(String n) { return Holder.direct(BuiltInRegistries.MOB_EFFECT.register(ResourceLocation.withDefaultNamespace(n), new MobEffect())); }
}
