// Stand-in for Minecraft's DamageTypes: keys of the vanilla damage types.
package net.minecraft.world.damagesource;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
public interface DamageTypes {
    ResourceKey<DamageType> IN_FIRE = k("in_fire"), ON_FIRE = k("on_fire"), LAVA = k("lava"), HOT_FLOOR = k("hot_floor"), LIGHTNING_BOLT = k("lightning_bolt"),
            FALL = k("fall"), FLY_INTO_WALL = k("fly_into_wall"), GENERIC = k("generic"), MAGIC = k("magic"), MOB_ATTACK = k("mob_attack"),
            PLAYER_ATTACK = k("player_attack"), EXPLOSION = k("explosion"), DROWN = k("drown"), STARVE = k("starve"), FELL_OUT_OF_WORLD = k("out_of_world"), WITHER = k("wither");
    private static ResourceKey<DamageType> k(String n) { return ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(n)); }
}
