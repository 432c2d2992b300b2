// Stand-in for Minecraft's SoundEvents: the sounds the code names, registered in SOUND_EVENT.
package net.minecraft.sounds;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
public final class SoundEvents {
    public static final SoundEvent TOTEM_USE = reg("item.totem.use"), LIGHTNING_BOLT_THUNDER = reg("entity.lightning_bolt.thunder"),
            AMETHYST_BLOCK_RESONATE = reg("block.amethyst_block.resonate"), LIGHTNING_BOLT_IMPACT = reg("entity.lightning_bolt.impact"),
            BEACON_ACTIVATE = reg("block.beacon.activate"), WEATHER_RAIN = reg("weather.rain"), FIRE_AMBIENT = reg("block.fire.ambient");
    private static SoundEvent reg(String name) { ResourceLocation id = ResourceLocation.withDefaultNamespace(name); return BuiltInRegistries.SOUND_EVENT.register(id, new SoundEvent(id)); }
}
