// Stand-in for Minecraft's client: open screen, player, level, window, font, recorded sounds, particles and a client tick.
package net.minecraft.client;
import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Screen screen;
    public Player player;
    public ClientLevel level;
    public final Font font = new Font();
    public final ParticleEngine particleEngine = new ParticleEngine();
    private final Window window = new Window();
    private final SoundManager soundManager = new SoundManager();
    public static Minecraft getInstance() { return INSTANCE; }
    public Window getWindow() { return window; }
    public SoundManager getSoundManager() { return soundManager; }
    /**
     * Clearing sets the screen to null and nothing more here; Minecraft's setScreen can put the
     * title or death screen in its place.
     */
    public void setScreen(Screen next) {
        if (screen != null) screen.removed();
        screen = next;
        if (next != null) next.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }
    /** Host: one client tick. */
    public void tick() { if (screen != null) screen.tick(); particleEngine.tick(); NeoForge.EVENT_BUS.post(new ClientTickEvent.Post()); }
}
