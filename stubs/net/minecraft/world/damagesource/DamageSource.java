// Stand-in for Minecraft's DamageSource: a damage type plus the entity responsible.
package net.minecraft.world.damagesource;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
public class DamageSource {
    private final ResourceKey<DamageType> type; private final Entity causing;
    public DamageSource(ResourceKey<DamageType> type, Entity causing) { this.type = type; this.causing = causing; }
    public boolean is(ResourceKey<DamageType> key) { return type.equals(key); }
    public Entity getEntity() { return causing; }
    /** Host: whether this is fire damage (what fire immunity protects from). */
    public boolean isFire() { return is(DamageTypes.IN_FIRE) || is(DamageTypes.ON_FIRE) || is(DamageTypes.LAVA) || is(DamageTypes.HOT_FLOOR); }
    @Override public String toString() { return "DamageSource (" + type.location().getPath() + ")"; }
}
