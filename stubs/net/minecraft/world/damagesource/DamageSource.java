// Stand-in for Minecraft's DamageSource: a damage type plus the entities responsible.
package net.minecraft.world.damagesource;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
public class DamageSource {
    private final ResourceKey<DamageType> type; private final Entity direct, causing;
    public DamageSource(ResourceKey<DamageType> type, Entity direct, Entity causing) { this.type = type; this.direct = direct; this.causing = causing; }
    public DamageSource(ResourceKey<DamageType> type) { this(type, null, null); }
    public boolean is(ResourceKey<DamageType> key) { return type.equals(key); }
    public ResourceKey<DamageType> typeKey() { return type; }
    public Entity getEntity() { return causing; }
    public Entity getDirectEntity() { return direct; }
    public String getMsgId() { return type.location().getPath(); }
    /** Host: whether this is fire damage (what fire immunity protects from). */
    public boolean isFire() { return is(DamageTypes.IN_FIRE) || is(DamageTypes.ON_FIRE) || is(DamageTypes.LAVA) || is(DamageTypes.HOT_FLOOR); }
    @Override public String toString() { return "DamageSource (" + getMsgId() + ")"; }
}
