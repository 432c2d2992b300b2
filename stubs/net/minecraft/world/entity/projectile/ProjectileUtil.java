// Stand-in for Minecraft's ProjectileUtil: the nearest entity whose box a segment passes through.
package net.minecraft.world.entity.projectile;
import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
public final class ProjectileUtil {
    public static EntityHitResult getEntityHitResult(Level level, Entity shooter, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter) {
        Entity best = null; Vec3 at = null; double bestD = Double.MAX_VALUE;
        for (Entity e : level.getEntities(shooter, box, filter)) {
            var hit = e.getBoundingBox().inflate(0.3).clip(from, to);
            if (hit.isPresent() && from.distanceToSqr(hit.get()) < bestD) { best = e; at = hit.get(); bestD = from.distanceToSqr(at); }
        }
        return best == null ? null : new EntityHitResult(best, at);
    }
}
