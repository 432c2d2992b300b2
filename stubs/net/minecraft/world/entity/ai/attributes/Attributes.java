// Stand-in for Minecraft's Attributes: holders of the vanilla attributes.
package net.minecraft.world.entity.ai.attributes;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
public final class Attributes {
    /**
     * movement_speed defaults to 0.1 here, a player's base; Minecraft's attribute default is 0.7.
     */
    public static final Holder<Attribute> MAX_HEALTH = reg("max_health", 20, 1, 1024), MOVEMENT_SPEED = reg("movement_speed", 0.1, 0, 1024),
            STEP_HEIGHT = reg("step_height", 0.6, 0, 10), JUMP_STRENGTH = reg("jump_strength", 0.42, 0, 32);
    private static Holder<Attribute> reg(String n, double def, double min, double max) {
        return Holder.direct(BuiltInRegistries.ATTRIBUTE.register(ResourceLocation.withDefaultNamespace(n), new Attribute("attribute.name.generic." + n, def, min, max)));
    }
}
