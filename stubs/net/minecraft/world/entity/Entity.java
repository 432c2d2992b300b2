// Stand-in for Minecraft's Entity: position, motion, rotation, fire and persistent data in a level.
package net.minecraft.world.entity;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
public class Entity {
    private static final AtomicInteger IDS = new AtomicInteger();
    private final int id = IDS.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    private Level level;
    private double x, y, z;
    public double xo, yo, zo;
    private float xRot, yRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    public boolean hasImpulse, noPhysics;
    private boolean onGround, removed, shiftKeyDown, sprinting, inWater;
    public int tickCount;
    private int remainingFireTicks;
    protected float width = 0.6f, height = 1.8f;
    private final CompoundTag persistentData = new CompoundTag();
    public Entity(Level level) { this.level = level; }
    public Level level() { return level; }
    public void setLevel(Level l) { level = l; }
    public int getId() { return id; }
    public UUID getUUID() { return uuid; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Vec3 position() { return new Vec3(x, y, z); }
    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void moveTo(double x, double y, double z) { setPos(x, y, z); xo = x; yo = y; zo = z; }
    public void setXRot(float r) { xRot = r; }
    public void setYRot(float r) { yRot = r; }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 v) { deltaMovement = v; }
    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public void addDeltaMovement(Vec3 v) { deltaMovement = deltaMovement.add(v); }
    public void moveRelative(float speed, Vec3 input) {
        double l = input.lengthSqr(); if (l < 1e-7) return;
        Vec3 v = (l > 1 ? input.normalize() : input).scale(speed);
        double s = Math.sin(Math.toRadians(yRot)), c = Math.cos(Math.toRadians(yRot));
        setDeltaMovement(deltaMovement.add(v.x * c - v.z * s, v.y, v.z * c + v.x * s));
    }
    public boolean onGround() { return onGround; }
    public void setOnGround(boolean g) { onGround = g; }
    public AABB getBoundingBox() { return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }
    /**
     * Eye height is always 0.85 of the height, which gives 1.53 for the default 1.8. Minecraft
     * sets it per entity type, for example 1.62 for a standing player.
     */
    public Vec3 getEyePosition() { return new Vec3(x, y + height * 0.85f, z); }
    public Vec3 getViewVector(float partial) {
        double p = Math.toRadians(xRot), yw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yw) * Math.cos(p), -Math.sin(p), Math.cos(yw) * Math.cos(p));
    }
    // steps along the view ray until a non-air block
    public HitResult pick(double range, float partial, boolean fluids) {
        // The fluids flag and the partial tick are ignored. The hit is the first 0.05 step that
        // lands in a non-air block's cell, not a clip against block shapes as in Minecraft.
        Vec3 eye = getEyePosition(), look = getViewVector(partial);
        for (double d = 0; d <= range; d += 0.05) {
            Vec3 p = eye.add(look.scale(d)); BlockPos bp = BlockPos.containing(p.x, p.y, p.z);
            if (!level.getBlockState(bp).isAir()) return new BlockHitResult(p, bp, false);
        }
        Vec3 end = eye.add(look.scale(range));
        return new BlockHitResult(end, BlockPos.containing(end.x, end.y, end.z), true);
    }
    public double distanceToSqr(double a, double b, double c) { double dx = x - a, dy = y - b, dz = z - c; return dx * dx + dy * dy + dz * dz; }
    public double distanceToSqr(Vec3 v) { return distanceToSqr(v.x, v.y, v.z); }
    public double distanceToSqr(Entity e) { return distanceToSqr(e.x, e.y, e.z); }
    public boolean isOnFire() { return remainingFireTicks > 0 && !fireImmune(); }
    public void extinguishFire() { remainingFireTicks = 0; }
    public void igniteForSeconds(float s) { if (!fireImmune()) remainingFireTicks = Math.max(remainingFireTicks, (int) (s * 20)); }
    public boolean fireImmune() { return false; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean b) { shiftKeyDown = b; }
    public boolean isSprinting() { return sprinting; }
    public void setSprinting(boolean b) { sprinting = b; }
    public boolean isInWater() { return inWater; }
    public void setInWater(boolean b) { inWater = b; }
    public boolean isSpectator() { return false; }
    /**
     * Minecraft's base Entity is not pickable and only living entities and some others are; here
     * every entity that is not removed counts, item entities included.
     */
    public boolean isPickable() { return !removed; }
    public boolean isAlive() { return !removed; }
    public boolean isRemoved() { return removed; }
    public void discard() { removed = true; }
    public CompoundTag getPersistentData() { return persistentData; }
    public Component getName() { return getTypeName(); }
    protected Component getTypeName() { return Component.literal(getClass().getSimpleName()); }
    public Component getDisplayName() { return getName(); }
    public String getScoreboardName() { return uuid.toString(); }
    public MinecraftServer getServer() { return level.getServer(); }
    public RegistryAccess registryAccess() { var s = getServer(); return s == null ? RegistryAccess.EMPTY : s.registryAccess(); }
    public DamageSources damageSources() { return level.damageSources(); }
    public boolean hurt(DamageSource src, float amount) { return false; }
    public void tick() { baseTick(); physics(false); tickCount++; }
    protected void baseTick() {
        xo = x; yo = y; zo = z;
        if (remainingFireTicks > 0) { if (fireImmune()) remainingFireTicks = 0; else { if (remainingFireTicks % 20 == 0) hurt(damageSources().onFire(), 1); remainingFireTicks--; } }
    }
    /**
     * Every entity gets 0.08 gravity and drag, and only the block below the destination is tested.
     * There is no collision with walls or ceilings and no step-up, unlike Minecraft's move.
     */
    protected void physics(boolean flying) {
        if (noPhysics) { setPos(x + deltaMovement.x, y + deltaMovement.y, z + deltaMovement.z); return; }
        Vec3 d = deltaMovement;
        if (!flying && !onGround) d = d.add(0, -0.08, 0);
        double ny = y + d.y;
        BlockPos below = BlockPos.containing(x + d.x, ny - 1e-3, z + d.z);
        if (d.y <= 0 && !level.getBlockState(below).isAir()) { ny = below.getY() + 1; d = new Vec3(d.x, 0, d.z); onGround = true; } else onGround = false;
        setPos(x + d.x, ny, z + d.z);
        double drag = onGround ? 0.546 : 0.91;
        deltaMovement = new Vec3(d.x * drag, d.y * 0.98, d.z * drag);
    }
    @Override public String toString() { return getClass().getSimpleName() + "[" + getName().getString() + " @ " + position() + "]"; }
}
