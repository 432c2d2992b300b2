// Stand-in for Minecraft's SoundEvents: the sounds the code names, registered in SOUND_EVENT.
package net.minecraft.sounds;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
public final class SoundEvents {
    private SoundEvents() {}
    public static final SoundEvent TOTEM_USE = reg("item.totem.use");
    public static final SoundEvent LIGHTNING_BOLT_THUNDER = reg("entity.lightning_bolt.thunder");
    public static final SoundEvent AMETHYST_BLOCK_RESONATE = reg("block.amethyst_block.resonate");
    public static final SoundEvent LIGHTNING_BOLT_IMPACT = reg("entity.lightning_bolt.impact");
    public static final SoundEvent BEACON_ACTIVATE = reg("block.beacon.activate");
    public static final SoundEvent WEATHER_RAIN = reg("weather.rain");
    public static final SoundEvent FIRE_AMBIENT = reg("block.fire.ambient");
    public static final Holder<SoundEvent> UI_BUTTON_CLICK = Holder.direct(reg("ui.button.click"));
    public static final Holder<SoundEvent> ARMOR_EQUIP_NETHERITE = Holder.direct(reg("item.armor.equip_netherite"));
    public static final Holder<SoundEvent> ARMOR_EQUIP_GENERIC = Holder.direct(reg("item.armor.equip_generic"));
    private static SoundEvent reg(String name) { ResourceLocation id = ResourceLocation.withDefaultNamespace(name); return BuiltInRegistries.SOUND_EVENT.register(id, new SoundEvent(id)); }
}
