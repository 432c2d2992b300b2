// Stand-in for Minecraft's DamageTypes: keys of the vanilla damage types.
package net.minecraft.world.damagesource;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
public interface DamageTypes {
    ResourceKey<DamageType> IN_FIRE = k("in_fire"), ON_FIRE = k("on_fire"), LAVA = k("lava"), HOT_FLOOR = k("hot_floor"), LIGHTNING_BOLT = k("lightning_bolt"),
            FALL = k("fall"), FLY_INTO_WALL = k("fly_into_wall"), GENERIC = k("generic"), MOB_ATTACK = k("mob_attack");
    private static ResourceKey<DamageType> k(String n) { return ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(n)); }
}
