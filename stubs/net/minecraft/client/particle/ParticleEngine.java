// Stand-in for Minecraft's ParticleEngine: providers by particle type (sprites from assets/<ns>/particles/<name>.json), live particles, tick.
package net.minecraft.client.particle;
import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
public class ParticleEngine {
    public interface SpriteParticleRegistration<T extends ParticleOptions> { ParticleProvider<T> create(SpriteSet sprites); }
    record Sprites(List<TextureAtlasSprite> list) implements SpriteSet {
        public TextureAtlasSprite get(RandomSource random) { return list.get(random.nextInt(list.size())); }
    }
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    public final List<Particle> particles = new ArrayList<>();
    public <T extends ParticleOptions> void register(ParticleType<T> type, ParticleProvider<T> provider) { providers.put(type, provider); }
    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        ResourceLocation id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
        List<TextureAtlasSprite> sprites = new ArrayList<>();
        // Sprites are read from the particle JSON at registration in this stub, and a missing file
        // throws; Minecraft's engine fills the sprite set when resources load.
        try (InputStream in = ParticleEngine.class.getResourceAsStream("/assets/" + id.getNamespace() + "/particles/" + id.getPath() + ".json")) {
            for (JsonElement e : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("textures"))
                sprites.add(new TextureAtlasSprite(ResourceLocation.parse(e.getAsString())));
        } catch (Exception e) { throw new IllegalStateException("Missing particle definition for " + id, e); }
        register(type, registration.create(new Sprites(sprites)));
    }
    @SuppressWarnings("unchecked")
    public Particle createParticle(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
        ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) providers.get(options.getType());
        Particle p = provider == null ? null : provider.createParticle(options, Minecraft.getInstance().level, x, y, z, xd, yd, zd);
        // The new particle joins the live list at once here; Minecraft's engine queues it and adds
        // it on its next tick.
        if (p != null) particles.add(p);
        return p;
    }
    public void tick() { new ArrayList<>(particles).forEach(Particle::tick); particles.removeIf(p -> !p.isAlive()); }
}
