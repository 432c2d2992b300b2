// Stand-in for Minecraft's Level: block states, entities, machines, tickers, time and dimension.
package net.minecraft.world.level;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
public abstract class Level implements BlockGetter {
    public static final ResourceKey<Level> OVERWORLD = key("overworld"), NETHER = key("the_nether");
    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    private final ResourceKey<Level> dimension;
    private long gameTime;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, Object> machines = new HashMap<>();
    protected final List<Runnable> tickers = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources();
    public final List<PlayedSound> playedSounds = new ArrayList<>();
    public record PlayedSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    protected Level(ResourceKey<Level> dimension, boolean isClientSide) { this.dimension = dimension; this.isClientSide = isClientSide; }
    private static ResourceKey<Level> key(String n) { return ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace(n)); }
    public ResourceKey<Level> dimension() { return dimension; }
    public long getGameTime() { return gameTime; }
    public void setGameTime(long t) { gameTime = t; }
    public MinecraftServer getServer() { return null; }
    public DamageSources damageSources() { return damageSources; }
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    /**
     * The flags are ignored and the result is always true in this stub; Minecraft returns false
     * when the state is unchanged or the position is outside the build height, and uses the flags
     * to decide on updates.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) { if (state.isAir()) blocks.remove(pos); else blocks.put(pos, state); return true; }
    /**
     * The result is always true in this stub, even when the entity is already present and is not
     * added again; Minecraft returns false when the entity cannot be added.
     */
    public boolean addFreshEntity(Entity e) { if (!entities.contains(e)) { e.setLevel(this); entities.add(e); } return true; }
    public List<Entity> getEntities(Entity except, AABB box) { return getEntities(except, box, e -> true); }
    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> r = new ArrayList<>(); for (Entity e : entities) if (e != except && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(e)) r.add(e); return r;
    }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> c, AABB box) { return getEntitiesOfClass(c, box, e -> true); }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> c, AABB box, Predicate<? super T> filter) {
        List<T> r = new ArrayList<>(); for (Entity e : entities) if (c.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(c.cast(e))) r.add(c.cast(e)); return r;
    }
    /**
     * Sounds are only recorded in playedSounds in this stub, while Minecraft plays them or sends
     * them to nearby clients.
     */
    public void playSound(Player player, double x, double y, double z, SoundEvent s, SoundSource src, float vol, float pitch) { playedSounds.add(new PlayedSound(player, x, y, z, s, src, vol, pitch)); }
    public void playSound(Player player, BlockPos p, SoundEvent s, SoundSource src, float vol, float pitch) { playSound(player, p.getX() + 0.5, p.getY() + 0.5, p.getZ() + 0.5, s, src, vol, pitch); }
    public Object getMachineAt(BlockPos pos) { return machines.get(pos); }
    public void setMachineAt(BlockPos pos, Object machine) { machines.put(pos, machine); }
    public Object removeMachineAt(BlockPos pos) { return machines.remove(pos); }
    public void addTicker(Runnable r) { tickers.add(r); }
    public void removeTicker(Runnable r) { tickers.remove(r); }
}
