// Stand-in for Minecraft's LivingEntity: health, effects, attributes, equipment and damage via NeoForge's event.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.*;
public class LivingEntity extends Entity {
    private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    public int hurtTime;
    private LivingEntity lastHurtByMob;
    private boolean fallFlying;
    public LivingEntity(Level level) { super(level); health = getMaxHealth(); }
    public float getHealth() { return health; }
    public void setHealth(float h) { health = Math.max(0, Math.min(h, getMaxHealth())); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public void heal(float a) { if (health > 0) setHealth(health + a); }
    public boolean isDeadOrDying() { return health <= 0; }
    @Override public boolean isAlive() { return !isRemoved() && health > 0; }
    @Override public boolean hurt(DamageSource src, float amount) {
        if (isDeadOrDying() || src.isFire() && fireImmune()) return false;
        var ev = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, src, amount));
        if (ev.isCanceled()) return false;
        amount = ev.getAmount();
        if (amount <= 0) return false;
        // Damage comes straight off health. Unlike Minecraft, there is no armour reduction, no
        // invulnerability window after a hit, and no death handling.
        health = Math.max(0, health - amount);
        hurtTime = 10;
        if (src.getEntity() instanceof LivingEntity le) lastHurtByMob = le;
        return true;
    }
    public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
    public AttributeInstance getAttribute(Holder<Attribute> a) { return attributes.computeIfAbsent(a, AttributeInstance::new); }
    public double getAttributeValue(Holder<Attribute> a) { return getAttribute(a).getValue(); }
    public Collection<MobEffectInstance> getActiveEffects() { return effects.values(); }
    public boolean hasEffect(Holder<MobEffect> e) { return effects.containsKey(e); }
    public MobEffectInstance getEffect(Holder<MobEffect> e) { return effects.get(e); }
    public boolean addEffect(MobEffectInstance i) {
        MobEffectInstance old = effects.get(i.getEffect());
        // A weaker effect, or one with the same amplifier and no longer duration, is simply
        // rejected. Minecraft instead keeps a longer lower-amplifier effect hidden underneath, to
        // resume it later.
        if (old != null && (old.getAmplifier() > i.getAmplifier() || old.getAmplifier() == i.getAmplifier() && old.getDuration() >= i.getDuration())) return false;
        effects.put(i.getEffect(), i); return true;
    }
    public boolean removeEffect(Holder<MobEffect> e) { return effects.remove(e) != null; }
    public boolean removeAllEffects() { boolean any = !effects.isEmpty(); effects.clear(); return any; }
    public ItemStack getItemBySlot(EquipmentSlot s) { return equipment.getOrDefault(s, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot s, ItemStack stack) {
        ItemStack from = getItemBySlot(s);
        equipment.put(s, stack);
        if (!ItemStack.matches(from, stack)) NeoForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, s, from, stack));
    }
    public boolean isFallFlying() { return fallFlying; }
    /** Host: elytra-style gliding flag. */
    public void setFallFlying(boolean b) { fallFlying = b; }
    /** Host: a jump, its height from JUMP_STRENGTH. */
    public void jumpFromGround() { var d = getDeltaMovement(); setDeltaMovement(d.x, getAttributeValue(Attributes.JUMP_STRENGTH), d.z); setOnGround(false); }
    @Override public void tick() { baseTick(); physics(false); tickLiving(); tickCount++; }
    protected void tickLiving() {
        if (hurtTime > 0) hurtTime--;
        for (Iterator<MobEffectInstance> it = effects.values().iterator(); it.hasNext(); ) {
            MobEffectInstance e = it.next();
            // Only regeneration acts on health here, and it is timed by tickCount rather than by
            // the effect's remaining duration as in Minecraft. Poison, wither and the other
            // effects do nothing.
            if (e.is(MobEffects.REGENERATION) && tickCount % Math.max(1, 50 >> e.getAmplifier()) == 0) heal(1);
            if (!e.tick()) it.remove();
        }
    }
}
