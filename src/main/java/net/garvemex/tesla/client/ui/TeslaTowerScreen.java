/*
 * Plays a timed intro (rumbles, a lightning strike, typed captions) and then draws an animated
 * tower dashboard of stored energy, rates and a sixty-sample rate chart from server state packets.
 * Each frame, render scales the stage to fit small windows, and renderStage advances a wall-clock
 * timer. That timer drives the cinematic sounds, ambience, storm and tower geometry, the side
 * panels and footer, and the intro overlay, in that order. Geometry is batched through begin/end
 * pairs that set blend state and submit one quad mesh each. tick asks the server for a refresh
 * every 20 ticks, update swaps in each new snapshot and records a history sample, and buttons
 * register hit boxes while drawing that mouseClicked tests on the next click.
 */
package net.garvemex.tesla.client.ui;

import com.gregtechceu.gtceu.api.GTValues;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.MeshData;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.network.PacketDistributor;
import net.garvemex.tesla.client.TeslaText;
import net.garvemex.tesla.network.packet.C2STeslaTowerRequestPacket;
import net.garvemex.tesla.network.packet.S2CTeslaTowerPacket;

import org.joml.Matrix4f;

/**
 * The Tesla Tower screen. Purely procedural - apart from text, every element is drawn
 * with position-color vertex primitives.
 *
 * <p>Opens with a short intro cinematic, then shows the dashboard.
 */
@OnlyIn(Dist.CLIENT)
public class TeslaTowerScreen extends Screen {

    /**
     * Intro length in screen seconds; while seconds is below it, tickCinematic runs, drawIntro
     * overlays the stage, and any click skips straight to this value.
     */
    private static final float INTRO_SECONDS = 8.5f;
    /**
     * The strike moment: power is measured from here, so it starts rising at 5.4 s and reaches 1
     * at 7.8 s, while the panels begin fading in at 6.8 s.
     */
    private static final float T_STRIKE = 5.4f;
    /**
     * Rumble times in ascending order, consumed through rumbleIndex; they must stay sorted because
     * tickCinematic stops at the first entry not yet reached.
     */
    private static final float[] RUMBLES = { 0.8f, 2.0f, 3.1f, 4.2f };

    /**
     * Plain RGB values are given an alpha by argb; TEXT and DIM carry their own alpha byte, which
     * argb discards because it masks to the low 24 bits.
     */
    private static final int CYAN = 0x59D8FF, VIOLET = 0xA070FF, GOLD = 0xFFD25A,
            GREEN = 0x6BE890, RED = 0xFF6B6B, TEXT = 0xFFCCD6EE, DIM = 0xFF6C7794;

    /**
     * Latest server snapshot, replaced whole by update and read every frame.
     */
    private S2CTeslaTowerPacket state;

    /**
     * Accumulated screen time in seconds, advanced by clamped real frame deltas rather than game
     * ticks.
     */
    private float seconds;
    /**
     * -1 means no frame has been drawn yet, so the first frame uses a fixed 16 ms delta.
     */
    private long lastNanos = -1;

    /**
     * Smoothed fill shown by the tower and the footer bar, chasing state.fill scaled by power.
     */
    private float shownFill;
    /**
     * Strike flash brightness: set to 1 at the strike and decaying by 1.6 per second, so it is
     * gone after about 0.625 s.
     */
    private float flash;
    /**
     * Index of the next RUMBLES entry still to play.
     */
    private int rumbleIndex;
    /**
     * Guards the strike sounds so they play once; a skip sets it without playing them.
     */
    private boolean struck;
    /**
     * Render-independent tick counter used to pace refresh requests.
     */
    private int ticks;

    // Procedural ambience (rain, distant thunder, transformer crackle).
    private static final float RAIN_VOLUME = 0.16f, THUNDER_VOLUME = 0.20f, CRACKLE_VOLUME = 0.12f;
    /**
     * Screen time of the next rain sound; starting at 0 makes the first one play on the first
     * frame.
     */
    private float nextRain;
    private float nextCrackle;
    /**
     * -1 means no distant thunder is pending.
     */
    private float thunderAt = -1;
    /**
     * Index of the last 6.7 s storm cycle seen; -1 makes the first frame only record the cycle
     * without scheduling thunder.
     */
    private long lastSheet = -1;
    /**
     * Unseeded, unlike the per-frame bolt seeds, so sound pitches and gaps vary between openings.
     */
    private final java.util.Random soundRng = new java.util.Random();

    /**
     * Rolling windows of inbound and outbound rates, one entry per snapshot, capped at 60 and
     * charted by drawSpark.
     */
    private final ArrayDeque<Long> inHistory = new ArrayDeque<>();
    private final ArrayDeque<Long> outHistory = new ArrayDeque<>();

    /**
     * Clickable rectangle recorded by button while drawing; bounds are half-open, so the pixel at
     * x + w is outside.
     */
    private record Hit(int x, int y, int w, int h, Runnable action) {
        boolean contains(double mx, double my) {
            return mx >= x && mx < x + w && my >= y && my < y + h;
        }
    }

    /**
     * Rebuilt each frame: renderStage clears it and button refills it, so mouseClicked sees only
     * buttons drawn in the last frame.
     */
    private final List<Hit> hits = new ArrayList<>();

    /**
     * Takes the title from TeslaText and samples the first snapshot so the chart has a starting
     * point.
     */
    public TeslaTowerScreen(S2CTeslaTowerPacket state) {
        super(Component.literal(TeslaText.str("block.garvemex.tesla_tower")));
        this.state = state;
        sample();
    }

    /**
     * Position of the tower this screen shows, read from the current snapshot.
     */
    public BlockPos pos() { return state.pos(); }

    /**
     * Each call adds exactly one history point, whatever the time since the previous call.
     */
    public void update(S2CTeslaTowerPacket next) {
        state = next;
        sample();
    }

    /**
     * Appends and then trims to 60 entries from the front; with 61 samples, the earliest is
     * dropped.
     */
    private void sample() {
        inHistory.addLast(state.inPerSec());
        outHistory.addLast(state.outPerSec());
        while (inHistory.size() > 60) inHistory.pollFirst();
        while (outHistory.size() > 60) outHistory.pollFirst();
    }

    /**
     * The game keeps running while this screen is open.
     */
    @Override
    public boolean isPauseScreen() { return false; }

    /**
     * Left empty because renderStage paints its own full-screen gradient instead.
     */
    @Override
    public void renderBackground(GuiGraphics g, int mouseX, int mouseY, float partialTick) {}

    /**
     * Left empty so no blur pass is drawn behind the stage.
     */
    @Override
    protected void renderBlurredBackground(float partialTick) {}

    @Override
    public void tick() {
        // Every 20th tick (once per second at the normal tick rate), the screen asks the server to
        // refresh this tower; if each request is answered, sixty samples span about a minute.
        if ((++ticks) % 20 == 0) {
            PacketDistributor.sendToServer(new C2STeslaTowerRequestPacket(
                    state.pos(), C2STeslaTowerRequestPacket.REFRESH));
        }
    }

    // --- helpers ---

    private static int argb(int rgb, float alpha) {
        // Alpha is clamped to 0..255 before shifting so values outside 0..1 cannot spill into the
        // colour bits; for example, alpha 0.5 gives 127, i.e. a 0x7F alpha byte.
        return (Mth.clamp((int) (alpha * 255), 0, 255) << 24) | (rgb & 0xFFFFFF);
    }

    /**
     * Quadratic ease-out: t = 0.5 gives 0.75; callers clamp t to 0..1 first.
     */
    private static float easeOut(float t) { return 1 - (1 - t) * (1 - t); }

    private static float noise(float a, float b) {
        // Sine-based hash whose fractional part lies in 0..1; the same (a, b) always gives the
        // same value, which keeps rain drops, node positions and bolt placements stable across
        // frames.
        double v = Math.sin(a * 12.9898 + b * 78.233) * 43758.5453;
        return (float) (v - Math.floor(v));
    }

    /**
     * Sets state for coloured quads with blending; additive mode adds source times alpha to the
     * destination, so overlapping glows brighten. Callers must pair it with end, which restores
     * the default blend and culling.
     */
    private BufferBuilder begin(boolean additive) {
        RenderSystem.disableCull();
        RenderSystem.enableBlend();
        if (additive) RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA,
                GlStateManager.DestFactor.ONE);
        else RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(GameRenderer::getPositionColorShader);
        // QUADS mode means every four addVertex calls form one quad, so the shape helpers always
        // emit vertices in groups of four.
        return Tesselator.getInstance()
            .begin(VertexFormat.Mode.QUADS, DefaultVertexFormat.POSITION_COLOR);
    }

    private void end(BufferBuilder buf) {
        // When build yields no mesh, nothing is drawn, but blend and cull state are still restored
        // below.
        MeshData mesh = buf.build();
        if (mesh != null) {
            // Reports this batch's vertex count and one draw call to the profiler.
            prof.count(TeslaText.str("garvemex.tesla_tower.vertices"), mesh.drawState().vertexCount());
            prof.count(TeslaText.str("garvemex.tesla_tower.draws"), 1);
            BufferUploader.drawWithShader(mesh);
        }
        // Restoring here keeps later GuiGraphics fills and text from being drawn additively.
        RenderSystem.defaultBlendFunc();
        RenderSystem.enableCull();
    }

    /** A quad ribbon between two points with a width at each end. */
    private void line(BufferBuilder buf, Matrix4f pose,
        float x0, float y0, float x1, float y1, float w0, float w1, int color) {
        // The unit normal (nx, ny) is perpendicular to the segment, and the corners sit w0 or w1
        // away from it, so widths are half-widths; for example, (0,0)→(10,0) with both widths 2
        // gives corners (0,2), (0,-2), (10,-2) and (10,2).
        float dx = x1 - x0, dy = y1 - y0;
        float len = (float) Math.sqrt(dx * dx + dy * dy);
        // Near-zero lengths are skipped to avoid dividing by a tiny length.
        if (len < 0.01f) return;
        float nx = -dy / len, ny = dx / len;
        buf.addVertex(pose, x0 + nx * w0, y0 + ny * w0, 0).setColor(color);
        buf.addVertex(pose, x0 - nx * w0, y0 - ny * w0, 0).setColor(color);
        buf.addVertex(pose, x1 - nx * w1, y1 - ny * w1, 0).setColor(color);
        buf.addVertex(pose, x1 + nx * w1, y1 + ny * w1, 0).setColor(color);
    }

    private void ellipse(BufferBuilder buf, Matrix4f pose, float cx, float cy,
        float rx, float ry, float thick, int color) {
        // Uses at least 24 segments, with more for wide rings; rx 100 gives 50 segments.
        int segments = Math.max(24, (int) (rx / 2));
        for (int i = 0; i < segments; i++) {
            float a0 = (float) (Math.PI * 2) * i / segments;
            float a1 = (float) (Math.PI * 2) * (i + 1) / segments;
            // Thickness becomes a fraction of rx, and the band spans (1-k) to (1+k) of both radii,
            // so flattened ellipses get a proportionally thinner band vertically. For example, rx
            // 20 with thick 2.2 gives k 0.11, spanning 17.8 to 22.2. The Math.max guard prevents
            // dividing by a radius below 1.
            float k = thick / Math.max(1, rx);
            float c0 = (float) Math.cos(a0), s0 = (float) Math.sin(a0);
            float c1 = (float) Math.cos(a1), s1 = (float) Math.sin(a1);
            buf.addVertex(pose, cx + c0 * rx * (1 - k), cy + s0 * ry * (1 - k), 0).setColor(color);
            buf.addVertex(pose, cx + c0 * rx * (1 + k), cy + s0 * ry * (1 + k), 0).setColor(color);
            buf.addVertex(pose, cx + c1 * rx * (1 + k), cy + s1 * ry * (1 + k), 0).setColor(color);
            buf.addVertex(pose, cx + c1 * rx * (1 - k), cy + s1 * ry * (1 - k), 0).setColor(color);
        }
    }

    /**
     * A jagged lightning arc drawn as a glow ribbon plus a white core.
     *
     * @param jitter typical perpendicular displacement
     * @param seed   random seed for the arc's shape
     * @param fork   sometimes branch off
     */
    private void bolt(BufferBuilder buf, Matrix4f pose,
        float x0, float y0, float x1, float y1, float jitter, long seed,
        int color, float alpha, boolean fork) {
        // The seeded generator makes the same seed always give the same shape; callers derive
        // seeds from a frame counter so a bolt re-forms only when that counter advances.
        Random rng = new Random(seed);
        float dx = x1 - x0, dy = y1 - y0;
        float len = (float) Math.sqrt(dx * dx + dy * dy);
        // Bolts shorter than 4 units are not drawn.
        if (len < 4) return;
        // Roughly one kink every 20 units, with at least 5; a 200-unit bolt gets 10 segments.
        int segments = Math.max(5, (int) (len / 20));
        float nx = -dy / len, ny = dx / len;
        float px = x0, py = y0;
        for (int i = 1; i <= segments; i++) {
            float t = (float) i / segments;
            // The sin(πt) factor makes the displacement largest mid-way and small near the ends,
            // and the last point is forced to 0, so the bolt ends exactly at (x1, y1), just as it
            // starts at (x0, y0).
            float off = (i == segments)
                ? 0 : (rng.nextFloat() - 0.5f) * 2 * jitter * (float) Math.sin(Math.PI * t);
            float x = x0 + dx * t + nx * off, y = y0 + dy * t + ny * off;
            // Each segment is drawn twice: a wide, faint coloured glow, then a narrow white core
            // at full alpha.
            line(buf, pose, px, py, x, y, 2.6f, 2.6f, argb(color, alpha * 0.16f));
            line(buf, pose, px, py, x, y, 0.7f, 0.7f, argb(0xFFFFFF, alpha));
            // Forks appear with 14% chance per segment, never on the last two. A branch is drawn
            // with fork false, so recursion is one level deep; it drifts sideways by up to ±15% of
            // the length and downward (positive y) by up to 18%.
            if (fork && rng.nextFloat() < 0.14f && i < segments - 1) {
                float fx = x + (rng.nextFloat() - 0.5f) * len * 0.3f;
                float fy = y + rng.nextFloat() * len * 0.18f;
                // Seeding the branch from the parent generator keeps the whole tree determined by
                // the parent seed.
                bolt(buf, pose, x, y, fx, fy, jitter * 0.6f, rng.nextLong(),
                    color, alpha * 0.7f, false);
            }
            px = x;
            py = y;
        }
    }

    // --- ambience ---

    private void play(SoundEvent sound, float pitch, float volume) {
        // Played as a non-positional UI sound, so it sounds the same wherever the player stands.
        Minecraft.getInstance().getSoundManager()
            .play(SimpleSoundInstance.forUI(sound, pitch, volume));
    }

    /**
     * Digit strings of at least 10^12 are shown in three-decimal scientific form via a double, so
     * "2500000000000" becomes "2.500e+12". Smaller ones get thousands separators, so "1234567"
     * becomes "1,234,567". Text that does not parse is returned unchanged.
     */
    private static String compact(String digits) {
        try {
            BigInteger v = new BigInteger(digits);
            if (v.compareTo(BigInteger.valueOf(1_000_000_000_000L)) >= 0)
                return String.format(Locale.ROOT, "%.3e", new BigDecimal(v).doubleValue());
            return String.format(Locale.ROOT, "%,d", v);
        } catch (NumberFormatException e) {
            return digits;
        }
    }

    private static String rate(long perSecond) {
        // Negative values keep their minus sign, which drawRight relies on for the net line.
        return String.format(Locale.ROOT, "%,d", perSecond);
    }

    /**
     * Scale from the most recent render, reused by mouseClicked so clicks map into the same
     * virtual space.
     */
    private float fitK = 1;

    // --- render ---

    @Override
    public void render(GuiGraphics g, int rawMouseX, int rawMouseY, float partialTick) {
        // Shrink the whole composition continuously on small windows: the stage renders
        // at a virtual size width/k with pose-scale k.
        Window window = Minecraft.getInstance().getWindow();
        int realW = window.getGuiScaledWidth(), realH = window.getGuiScaledHeight();
        // Takes the smaller ratio to a 480×270 layout, clamped to 0.5..1. For example, 360×270
        // gives 0.75, so the stage lays out at 480×360. Larger windows keep 1 and simply get a
        // larger stage.
        fitK = Mth.clamp(Math.min(realW / 480f, realH / 270f), 0.5f, 1f);
        // Overwriting width and height makes every layout method below work in virtual units.
        width = (int) Math.ceil(realW / fitK);
        height = (int) Math.ceil(realH / fitK);
        g.pose().pushPose();
        g.pose().scale(fitK, fitK, 1);
        // Mouse coordinates are divided the same way so hover tests line up with the scaled
        // drawing.
        renderStage(g, (int) (rawMouseX / fitK), (int) (rawMouseY / fitK), partialTick);
        g.pose().popPose();
    }

    private void renderStage(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        long now = System.nanoTime();
        // The delta is capped at 0.1 s so a stalled frame cannot jump the intro or animations
        // forward by more than 100 ms.
        float dt = lastNanos < 0 ? 0.016f : Math.min(0.1f, (now - lastNanos) / 1_000_000_000f);
        lastNanos = now;
        seconds += dt;
        // Flash decays by 1.6 per second of real time.
        flash = Math.max(0, flash - dt * 1.6f);

        prof.frame(dt);
        long renderStart = prof.start();
        // Cleared before the panels draw, because their buttons re-register on every frame.
        hits.clear();
        tickCinematic();
        // Sound scheduling lives in render, so it advances only while the screen is being drawn.
        tickAmbience(strikePower());

        // Same curve as strikePower: 0 until T_STRIKE, then eased over 2.4 s; at 6.6 s the linear
        // value is 0.5, giving 0.75.
        float power = easeOut(Mth.clamp((seconds - T_STRIKE) / 2.4f, 0, 1));
        // Rises linearly from 0 at 6.8 s to 1 at 8.8 s and drives the fade-in of every panel.
        float ui = Mth.clamp((seconds - (T_STRIKE + 1.4f)) / 2.0f, 0, 1);
        // Exponential approach that closes a dt × 1.6 share of the gap each frame (capped at the
        // whole gap), about 2.6% per frame at 60 fps.
        shownFill += (state.fill() * power - shownFill) * Math.min(1f, dt * 1.6f);

        // Painted first because renderBackground is disabled.
        g.fillGradient(0, 0, width, height, 0xFF04050B, 0xFF0A1122);
        timed("storm", () -> drawStorm(g, power));
        timed("tower", () -> drawTower(g, power));

        // Top and bottom vignettes darken the edges behind the panels.
        g.fillGradient(0, 0, width, (int) (height * 0.20f), 0xBB000000, 0x00000000);
        g.fillGradient(0, (int) (height * 0.82f), width, height, 0x00000000, 0xBB000000);
        // Letterbox bars grow to 6% of the height over the first 1.2 s; bar() uses the same 6%, so
        // the panels start just below them.
        int bars = (int) (height * 0.06f * easeOut(Mth.clamp(seconds / 1.2f, 0, 1)));
        g.fill(0, 0, width, bars, 0xFF000000);
        g.fill(0, height - bars, width, height, 0xFF000000);

        // Panels appear only once ui is above 0, i.e. after T_STRIKE + 1.4 s.
        if (ui > 0) {
            timed("leftPanel", () -> drawLeft(g, ui, mouseX, mouseY));
            timed("rightPanel", () -> drawRight(g, ui));
            drawFooter(g, ui, mouseX, mouseY);
        }
        // Drawn after the panels so the strike flash washes over everything beneath the intro
        // overlay.
        if (flash > 0) {
            g.fill(0, 0, width, height, argb(0xDDF4FF, 0.85f * flash));
        }
        // The intro overlay goes last so its black layer hides the whole stage until the strike.
        if (seconds < INTRO_SECONDS) timed("intro", () -> drawIntro(g));
        prof.end("render", renderStart);
        prof.draw(g, font);

        // Mouse coordinates passed here are in virtual units, matching the scaled pose.
        super.render(g, mouseX, mouseY, partialTick);
    }

    // --- procedural ambience ---

    /** 0 before the strike, easing to 1 with the discharge. */
    private float strikePower() {
        // Must stay in step with the power formula in renderStage, which uses the same expression.
        return easeOut(Mth.clamp((seconds - T_STRIKE) / 2.4f, 0, 1));
    }

    private void tickAmbience(float power) {
        // Rain: a faint, slowly jittered patter from the start.
        if (seconds >= nextRain) {
            play(SoundEvents.WEATHER_RAIN,
                0.9f + soundRng.nextFloat() * 0.25f, RAIN_VOLUME);
            // The next patter comes 1.1 to 1.5 s later.
            nextRain = seconds + 1.1f + soundRng.nextFloat() * 0.4f;
        }

        // Distant thunder: once per 6.7s lightning cycle, roughly a second after the flash.
        long sheet = (long) (seconds / 6.7f);
        if (sheet != lastSheet) {
            // Nothing is scheduled for cycle 0 or on the first observation; the first change at
            // 6.7 s schedules thunder 0.9 to 1.7 s later.
            if (lastSheet >= 0 && sheet >= 1) thunderAt = seconds + 0.9f + soundRng.nextFloat() * 0.8f;
            lastSheet = sheet;
        }
        if (thunderAt >= 0 && seconds >= thunderAt) {
            // Pitched down and quiet: far away.
            play(SoundEvents.LIGHTNING_BOLT_THUNDER,
                0.55f + soundRng.nextFloat() * 0.3f, THUNDER_VOLUME);
            // Reset so each scheduled thunder plays only once.
            thunderAt = -1;
        }

        // Transformer crackle once charging: faster and livelier as the tower fills.
        if (power > 0.15f && seconds >= nextCrackle) {
            // With power 1, live is 0.35 for an empty tower and 1 for a full one.
            float live = Mth.clamp(power * (0.35f + 0.65f * shownFill), 0, 1);
            play(SoundEvents.FIRE_AMBIENT, 1.7f + soundRng.nextFloat() * 0.5f,
                CRACKLE_VOLUME * (0.4f + live));
            // An extra spark sound plays with probability 0.25 × live.
            if (soundRng.nextFloat() < 0.25f * live) {
                play(SoundEvents.LIGHTNING_BOLT_IMPACT, 1.9f + soundRng.nextFloat() * 0.3f, 0.06f);
            }
            // At full power, the gap is 0.25 s plus up to 0.93 s when empty, or plus up to 0.5 s
            // when full.
            nextCrackle = seconds + 0.25f + soundRng.nextFloat() * 0.7f / (0.4f + live);
        }
    }

    private void tickCinematic() {
        // After the intro, and after any skip, this does nothing.
        if (seconds >= INTRO_SECONDS) return;
        // The while loop plays every rumble passed since the last frame, each pitched 0.1 higher
        // than the one before.
        while (rumbleIndex < RUMBLES.length && seconds >= RUMBLES[rumbleIndex]) {
            // Faint distant thunder - a rumble before the first bolt
            play(SoundEvents.LIGHTNING_BOLT_IMPACT, 0.55f + 0.1f * rumbleIndex, 0.12f);
            rumbleIndex++;
        }
        // A skip sets struck without the flash or sounds, so skipping silences the strike.
        if (!struck && seconds >= T_STRIKE) {
            struck = true;
            flash = 1.0f;
            play(SoundEvents.LIGHTNING_BOLT_THUNDER, 1.4f, 0.4f);
            play(SoundEvents.LIGHTNING_BOLT_IMPACT, 1.1f, 0.5f);
            play(SoundEvents.BEACON_ACTIVATE, 1.3f, 0.6f);
        }
    }

    private void drawStorm(GuiGraphics g, float power) {
        Matrix4f pose = g.pose().last().pose();
        // The bands, rain and flicker share one additive batch.
        BufferBuilder buf = begin(true);
        // Slow volumetric bands
        for (int k = 0; k < 4; k++) {
            // Four bands sit 7% of the height apart and scroll left at 6, 9, 12 and 15 units per
            // second. Since off stays below width, the right edge at 2 × width − off always stays
            // past the screen.
            float y = height * (0.02f + 0.07f * k);
            float off = (seconds * (6 + k * 3)) % width;
            // a wide horizontal haze band as one gradient quad
            int dim = argb(VIOLET, 0.05f);
            int clear = argb(VIOLET, 0f);
            // The top edge is transparent and the bottom is at 5%, so each haze fades upward.
            buf.addVertex(pose, -off, y, 0).setColor(clear);
            buf.addVertex(pose, -off, y + 60, 0).setColor(dim);
            buf.addVertex(pose, width * 2f - off, y + 60, 0).setColor(dim);
            buf.addVertex(pose, width * 2f - off, y, 0).setColor(clear);
        }
        // Rain
        for (int i = 0; i < 90; i++) {
            // Each of the 90 drops keeps a fixed column from its index hash, spread over width +
            // 60 and slanting 3 units left.
            float x = noise(i, 1) * (width + 60);
            float speed = 320 + noise(i, 2) * 260;
            // Speeds range from 320 to 580 units per second; wrapping over height + 40 and
            // shifting up by 20 lets drops enter above and leave below the screen edges.
            float y = ((seconds * speed) + noise(i, 3) * height) % (height + 40) - 20;
            float len = 8 + noise(i, 4) * 16;
            line(buf, pose, x, y, x - 3, y + len, 0.4f, 0.2f,
                argb(0xBFD8FF, 0.10f + 0.12f * noise(i, 5)));
        }
        // Flickering distant lightning
        float cycle = seconds % 6.7f;
        // The flicker lasts 0.18 s at the start of each 6.7 s cycle, skipped during the first
        // second.
        if (cycle < 0.18f && seconds > 1.0f) {
            // f fades from 1 to 0 across the flicker.
            float f = 1 - cycle / 0.18f;
            // The cycle index seeds both position and shape, so a bolt holds still for its whole
            // flicker.
            long n = (long) (seconds / 6.7f);
            // Forked bolt from the top of the screen.
            float bx = width * (0.1f + 0.8f * noise(n, 9));
            // Keep the bolt visually separate from the tower.
            if (Math.abs(bx - width / 2f) < width * 0.12f) bx += width * 0.25f;
            bolt(buf, pose, bx, 0, bx + (noise(n, 4) - 0.5f) * 80,
                height * 0.84f, 38, n * 977, CYAN, 0.5f * f, true);
            // A faint full-screen tint, scaled by f, brightens the sky for the flicker.
            g.fill(0, 0, width, height, argb(0xCFE6FF, 0.05f * f));
        }
        end(buf);
    }

    private void drawTower(GuiGraphics g, float power) {
        // power is positive only after T_STRIKE, so in effect the tower appears from 3.9 s.
        if (power <= 0 && seconds < 3.9f) return;
        Matrix4f pose = g.pose().last().pose();
        // Kind 0 draws a shorter tower (56% of the height) with rings scaled by 0.85; any other
        // kind uses 70% and full scale.
        int kind = state.kind();
        float cx = width / 2f;
        float baseY = height * 0.86f;
        float h = height * (kind == 0 ? 0.56f : 0.70f);
        float scale = kind == 0 ? 0.85f : 1.0f;
        float fill = Mth.clamp(shownFill, 0, 1);
        // Varies between 0.7 and 1.0, at about 1.1 Hz.
        float pulse = 0.85f + 0.15f * (float) Math.sin(seconds * 7f);

        // Body - dark tapered silhouette
        BufferBuilder body = begin(false);
        // Base half-width is 4.5% of h and top half-width 0.8%; h 150 gives 6.75 and 1.2.
        float bw = h * 0.045f, tw = h * 0.008f;
        // Alpha is 0.2 before the strike, giving a faint silhouette from 3.9 s, and reaches full
        // once power is 0.8.
        float alpha = Mth.clamp(0.2f + power, 0, 1);
        int dark = argb(0x0F1626, alpha);
        body.addVertex(pose, cx - bw, baseY, 0).setColor(dark);
        body.addVertex(pose, cx + bw, baseY, 0).setColor(dark);
        body.addVertex(pose, cx + tw, baseY - h, 0).setColor(dark);
        body.addVertex(pose, cx - tw, baseY - h, 0).setColor(dark);
        end(body);

        // Core glow filling bottom-up
        BufferBuilder glow = begin(true);
        // The glow top rises with fill, and its width is interpolated along the taper so it
        // follows the body; fill 0.5 lands halfway between bw and tw.
        float top = baseY - h * fill;
        float widthAtTop = bw + (tw - bw) * fill;
        int lo = argb(CYAN, 0.55f * alpha), hi = argb(0xEAFBFF, 0.95f * alpha);
        glow.addVertex(pose, cx - bw * 0.7f, baseY, 0).setColor(lo);
        glow.addVertex(pose, cx + bw * 0.7f, baseY, 0).setColor(lo);
        glow.addVertex(pose, cx + widthAtTop * 0.7f, top, 0).setColor(hi);
        glow.addVertex(pose, cx - widthAtTop * 0.7f, top, 0).setColor(hi);
        // Outer halo
        int halo = argb(CYAN, 0.10f * alpha * pulse);
        int none = argb(CYAN, 0f);
        // The halo is 2.6 times the body width and fades to fully transparent at the glow's top.
        glow.addVertex(pose, cx - bw * 2.6f, baseY, 0).setColor(halo);
        glow.addVertex(pose, cx + bw * 2.6f, baseY, 0).setColor(halo);
        glow.addVertex(pose, cx + widthAtTop * 2.6f, top, 0).setColor(none);
        glow.addVertex(pose, cx - widthAtTop * 2.6f, top, 0).setColor(none);

        // Resonator bands
        float[] heights = { 0.17f, 0.46f, 0.72f };
        for (int i = 0; i < heights.length; i++) {
            float ry = baseY - h * heights[i];
            // Each higher ring is wider by 1.6% of h.
            float rx = h * (0.10f + 0.016f * i) * scale;
            // Ring brightness goes from 0.25 when empty to 0.9 when full.
            float lit = 0.25f + 0.65f * fill;
            // A vertical radius of 22% of rx flattens the ring into a perspective ellipse, and the
            // violet copy sits slightly outside it.
            ellipse(glow, pose, cx, ry, rx, rx * 0.22f, 2.2f, argb(CYAN, lit * alpha * pulse));
            ellipse(glow, pose, cx, ry, rx * 1.08f, rx * 0.24f, 1.0f,
                argb(VIOLET, 0.35f * alpha));
        }
        end(glow);

        // Sphere discharge terminal with a blinding core
        float tipY = baseY - h;
        // Orb radius grows from 1.4% to 4.4% of h with fill, wobbling ±10%.
        float orb = h * (0.014f + 0.030f * fill) * (0.9f + 0.1f * (float) Math.sin(seconds * 9f));
        BufferBuilder discs = begin(true);
        // Concentric discs are drawn from largest to smallest. Thickness equals the radius, so k
        // is 1 and the inner edge collapses to the centre, making each a filled disc. Only the
        // smallest is bright white; additive stacking brightens the core.
        for (int k = 5; k >= 1; k--) {
            float r = orb * k * 0.9f;
            ring(discs, pose, cx, tipY, r * 0.5f, r * 0.5f,
                argb(k == 1 ? 0xFFFFFF : CYAN, (k == 1 ? 0.9f : 0.14f) * alpha));
        }
        end(discs);

        // The full lightning lattice
        if (power > 0.05f) {
            // Seeds come from this counter, so each arc's shape stays steady for 1/16 s.
            long frame = (long) (seconds * 16f); // recompute ~16Hz
            BufferBuilder arcs = begin(true);
            // Ranges from 0.35 to 1 times power as the tower fills.
            float intensity = power * (0.35f + 0.65f * fill);
            // Arcs from the terminal to the resonator bands, and from the bands to the ground
            for (int i = 0; i < heights.length; i++) {
                float ry = baseY - h * heights[i];
                float rx = h * (0.10f + 0.016f * i) * scale;
                // Distinct seed multipliers (31, 37, 41, 43) give the four arcs of a frame
                // different shapes, and + i separates the rings; only the terminal arcs fork.
                bolt(arcs, pose, cx, tipY, cx - rx, ry, 22, frame * 31 + i, CYAN, 0.55f * intensity, true);
                bolt(arcs, pose, cx, tipY, cx + rx, ry, 22, frame * 37 + i, CYAN, 0.55f * intensity, true);
                bolt(arcs, pose, cx - rx, ry, cx - rx * 1.5f, baseY, 14, frame * 41 + i, VIOLET, 0.40f * intensity, false);
                bolt(arcs, pose, cx + rx, ry, cx + rx * 1.5f, baseY, 14, frame * 43 + i, VIOLET, 0.40f * intensity, false);
            }
            // Arcs to the hatch nodes
            int nodes = Math.min(28, state.hatches());
            // Threshold that rises with fill, plus 0.25 while any energy flows in or out; a higher
            // value lets more nodes get arcs.
            float busy = 0.2f + 0.5f * fill + (state.inPerSec() + state.outPerSec() > 0 ? 0.25f : 0f);
            for (int i = 0; i < nodes; i++) {
                // Spreads nodes evenly over 0..1 and puts a single node at 0.5, avoiding a
                // division by zero when nodes is 1.
                float t = nodes == 1 ? 0.5f : (float) i / (nodes - 1);
                // Even indices go left and odd indices go right.
                boolean left = (i % 2) == 0;
                float ang = (float) (Math.PI * (0.08 + 0.84 * t));
                // ang runs from 0.08π to 0.92π. The horizontal spread uses cos(ang/2), about 0.99
                // at the first node and 0.13 at the last, while the height uses sin(ang), which
                // peaks mid-list.
                float nx = cx + (left ? -1 : 1) * (float) Math.cos(ang * 0.5f) * width * (0.22f + 0.1f * noise(i, 6));
                float ny = baseY - (float) Math.sin(ang) * h * (0.20f + 0.45f * noise(i, 7));
                // The first soulLinked nodes are violet and get an extra pulsing outer ring.
                boolean soul = i < state.soulLinked();
                int color = soul ? VIOLET : CYAN;
                // Node halo
                ring(arcs, pose, nx, ny, 3.5f, 3.5f, argb(color, 0.7f * power));
                ring(arcs, pose, nx, ny, 8f, 1.0f, argb(color, 0.25f * power));
                if (soul) ring(arcs, pose, nx, ny, 13f, 0.7f, argb(VIOLET, 0.3f * power * pulse));
                // Frame/5 as the second hash input changes every frame, so which nodes get arcs
                // reshuffles continuously.
                if (noise(i, frame / 5f) < busy) {
                    bolt(arcs, pose, cx, tipY + h * 0.05f, nx, ny, 26,
                        frame * 53 + i, color, 0.45f * intensity, false);
                }
            }
            // Background spray
            for (int i = 0; i < 2; i++) {
                // Two spray bolts are aimed within ±0.8 rad of straight up, reaching up to 0.5 h
                // sideways and 0.4 h up.
                float ang = (noise(frame, i) - 0.5f) * 1.6f;
                bolt(arcs, pose, cx, tipY, cx + (float) Math.sin(ang) * h * 0.5f,
                    tipY - (float) Math.cos(ang) * h * 0.4f, 30, frame * 59 + i, 0xBFD8FF, 0.35f * intensity, true);
            }
            end(arcs);
        }
    }

    private void ring(BufferBuilder buf, Matrix4f pose, float cx, float cy, float r, float thick, int color) {
        // A circular ring with equal radii.
        ellipse(buf, pose, cx, cy, r, r, thick, color);
    }

    private void drawIntro(GuiGraphics g) {
        g.flush(); // submit the stage before the additive overlay pass

        // Black until the strike, then fade out.
        float black = seconds < T_STRIKE ? 1 : Math.max(0, 1 - (seconds - T_STRIKE) / 0.7f);
        if (black > 0) g.fill(0, 0, width, height, argb(0x000000, black));
        if (seconds < T_STRIKE) {
            // A few faint flickering forks in the dark before the main strike.
            Matrix4f pose = g.pose().last().pose();
            BufferBuilder buf = begin(true);
            // Flickers re-roll 14 times a second.
            long frame = (long) (seconds * 14);
            for (int i = 0; i < 3; i++) {
                float sx = width * (0.2f + 0.6f * noise(frame, i));
                float sy = height * (0.3f + 0.4f * noise(i, frame));
                float ex = sx + (noise(frame, i + 9) - 0.5f) * 120;
                float ey = sy + (noise(i + 9, frame) - 0.5f) * 80;
                // Each of three forks shows only when its hash is below 0.35, with brightness
                // ramping up over the first 2 s.
                float a = noise(frame, i + 3) < 0.35f ? 0.4f * Math.min(1, seconds / 2.0f) : 0;
                if (a > 0) bolt(buf, pose, sx, sy, ex, ey, 10, frame * 13 + i, CYAN, a, false);
            }
            end(buf);
        }

        Minecraft mc = Minecraft.getInstance();
        // Falls back to "You" when there is no player.
        String name = mc.player == null ? "You" : mc.player.getName().getString();
        List<Line> lines = new ArrayList<>();
        float h = height;
        // Caption lines give text, start and end times, scale, y and colour; lines below the name
        // sit 16 units apart starting 34 below it.
        lines.add(new Line(name, 0.5f, 5.0f, 2.2f, h * 0.36f, CYAN));
        lines.add(new Line("Your network.", 1.5f, 5.0f, 1.0f, h * 0.36f + 34, TEXT));
        lines.add(new Line(state.hatches() + (state.hatches() == 1
                ? " machine draws from it."
                : " machines draw from it."), 2.4f, 5.0f, 1.0f, h * 0.36f + 50, 0x9AA6C4));
        lines.add(new Line("It holds " + compact(state.stored()) + " EU.",
                3.3f, 5.0f, 1.0f, h * 0.36f + 66, 0x9AA6C4));
        // Shown from 4.1 to 5.3 s, ending just before the strike at 5.4 s.
        lines.add(new Line("Charge.", 4.1f, 5.3f, 2.4f, h * 0.50f, GOLD));
        for (Line line : lines) {
            if (seconds < line.start() || seconds > line.end()) continue;
            // Typewriter effect at 24 characters per second; 0.25 s after its start, a line shows
            // 6 characters.
            float typed = (seconds - line.start()) * 24f;
            String text = line.text().substring(0, Math.min(line.text().length(), (int) typed));
            // Fades in over the first 0.3 s and out over the last 0.4 s.
            float a = Mth.clamp((seconds - line.start()) / 0.3f, 0, 1)
                * Mth.clamp((line.end() - seconds) / 0.4f, 0, 1);
            if (a <= 0 || text.isEmpty()) continue;
            // Occasional flicker
            float jitter = ((int)(seconds * 33) % 19 == 0) ? 2f : 0f;
            g.pose().pushPose();
            g.pose().translate(width / 2f + jitter, line.y(), 0);
            g.pose().scale(line.scale(), line.scale(), 1);
            int w = font.width(text);
            // Red and cyan ghost copies, one unit left and right at 30% alpha, sit under the main
            // text; -w/2 centres the text in scaled space.
            g.drawString(font, text, (int) (-w / 2f) - 1, 0, argb(0xFF3050, a * 0.3f), false);
            g.drawString(font, text, (int) (-w / 2f) + 1, 0, argb(0x30D0FF, a * 0.3f), false);
            g.drawString(font, text, (int) (-w / 2f), 0, argb(line.color(), a), false);
            g.pose().popPose();
        }
        // The skip hint fades as the intro runs out.
        g.drawCenteredString(font, TeslaText.str("garvemex.tesla_tower.click_to_skip"), width / 2, height - 18,
            argb(0x777799, 0.5f * Mth.clamp(1 - seconds / INTRO_SECONDS, 0, 1)));
    }

    private record Line(String text, float start, float end, float scale, float y, int color) {}

    // --- HUD ---

    private int panelW() { return Mth.clamp((int) (width * 0.27f), 150, 210); }

    /** Scrim that fades out toward the tower. */
    private void fadePanel(GuiGraphics g, int x, int w, boolean leftEdge, float ui) {
        // Draws 3-unit strips with alpha 0.82 × (1-t)^1.4 × ui, darkest at the outer screen edge.
        int strip = 3;
        for (int i = 0; i < w; i += strip) {
            float t = (float) i / w;
            float a = 0.82f * (float) Math.pow(1 - t, 1.4f) * ui;
            // The right panel's strips are placed from its right edge inward, so it also darkens
            // toward the screen edge.
            int sx = leftEdge ? x + i : x + w - i - strip;
            g.fill(sx, 0, sx + strip, height, argb(0x03050C, a));
        }
    }

    private void button(GuiGraphics g, int x, int y, int w, int h,
        String label, int mx, int my, boolean enabled, Runnable action) {
        // Hover applies only to enabled buttons; disabled ones are drawn greyed and never
        // registered.
        boolean over = enabled && mx >= x && mx < x + w && my >= y && my < y + h;
        g.fill(x, y, x + w, y + h, over ? argb(CYAN, 0.28f) : argb(0x0A0F1C, 0.85f));
        g.renderOutline(x, y, w, h, enabled ? argb(CYAN, 0.8f) : 0xFF2A3350);
        g.drawCenteredString(font, label, x + w / 2, y + (h - 8) / 2,
            enabled ? TEXT : 0xFF2A3350);
        // The hit is recorded during drawing, so a click can only reach buttons present in the
        // last frame.
        if (enabled) hits.add(new Hit(x, y, w, h, action));
    }

    private void drawLeft(GuiGraphics g, float ui, int mx, int my) {
        int pw = panelW();
        fadePanel(g, 0, pw, true, ui);
        int x = 14;
        // Content starts below the letterbox bar.
        int y = bar() + 14;
        g.drawString(font, TeslaText.str("garvemex.tesla_tower.tesla_network"), x, y, argb(CYAN, ui), false);
        y += 14;
        boolean online = state.online();
        // Online blinks between 0.2 and 1.0 brightness; offline stays steady.
        float blink = online ? 0.6f + 0.4f * (float) Math.sin(seconds * 4f) : 1f;
        g.fill(x, y + 2, x + 5, y + 7, argb(online ? GREEN : RED, ui * blink));
        g.drawString(font, online ? TeslaText.str("garvemex.tesla_tower.online") : TeslaText.str("garvemex.tesla_tower.offline"), x + 10, y,
            argb(online ? GREEN : RED, ui), false);
        y += 22;
        y = row(g, x, y, "Tower", state.towerName(), ui);
        y = row(g, x, y, "Range", state.rangeText(), ui);
        y = row(g, x, y, "Team", state.teamName(), ui);
        y = row(g, x, y, "Towers on team", Integer.toString(state.towers()), ui);

        // Manual power toggle.
        y += 10;
        // The label follows state.online(), so it flips only once a new snapshot arrives through
        // update.
        button(g, x, y, pw - 28, 16,
            online ? "Power: ON  (switch off)" : "Power: OFF (switch on)", mx, my, true,
            () -> PacketDistributor.sendToServer(new C2STeslaTowerRequestPacket(
                state.pos(), C2STeslaTowerRequestPacket.TOGGLE_POWER)));
    }

    private int row(GuiGraphics g, int x, int y, String label, String value, float ui) {
        g.drawString(font, label, x, y, argb(DIM, ui), false);
        y += 10;
        // Values are cut to the panel width minus 24 so long names cannot spill toward the tower.
        g.drawString(font, font.plainSubstrByWidth(value, panelW() - 24),
            x, y, argb(TEXT, ui), false);
        // Each row advances y by 25 in total.
        return y + 15;
    }

    private void drawRight(GuiGraphics g, float ui) {
        int pw = panelW();
        fadePanel(g, width - pw, pw, false, ui);
        int x = width - pw + 12;
        int w = pw - 26;
        int y = bar() + 14;
        g.drawString(font, TeslaText.str("garvemex.tesla_tower.stored"), x, y, argb(DIM, ui), false);
        y += 11;
        g.pose().pushPose();
        g.pose().translate(x, y, 0);
        g.pose().scale(1.5f, 1.5f, 1);
        // Drawn at 1.5× scale, so the cut width is divided by 1.5 to stay inside w in screen
        // units.
        g.drawString(font, font.plainSubstrByWidth(compact(state.stored()),
            (int) (w / 1.5f)), 0, 0, argb(GOLD, ui), false);
        g.pose().popPose();
        y += 18;
        g.drawString(font, "of " + compact(state.capacity()) + " EU", x, y, argb(DIM, ui), false);
        y += 11;
        // Shows the raw snapshot fill, not the smoothed shownFill.
        g.drawString(font, String.format(Locale.ROOT, "%.1f%% full", state.fill() * 100),
            x, y, argb(CYAN, ui), false);
        y += 18;

        long in = state.inPerSec(), out = state.outPerSec();
        g.drawString(font, TeslaText.str("garvemex.tesla_tower.input"), x, y, argb(DIM, ui), false);
        g.drawString(font, "+" + rate(in) + " EU/s", x + 40, y, argb(GREEN, ui), false);
        y += 11;
        g.drawString(font, TeslaText.str("garvemex.tesla_tower.output"), x, y, argb(DIM, ui), false);
        g.drawString(font, "-" + rate(out) + " EU/s", x + 40, y, argb(RED, ui), false);
        y += 11;
        long net = in - out;
        g.drawString(font, TeslaText.str("garvemex.tesla_tower.net"), x, y, argb(DIM, ui), false);
        // Only non-negative values get a "+", so zero shows "+0" and negatives keep the minus from
        // rate.
        g.drawString(font, (net >= 0 ? "+" : "") + rate(net) + " EU/s", x + 40, y,
            argb(net >= 0 ? GREEN : RED, ui), false);
        y += 18;

        // Tier indexes GTValues.VN, capped at its last entry.
        g.drawString(font, TeslaText.str("garvemex.tesla_tower.battery_tier", GTValues.VN[Math.min(GTValues.VN.length - 1, state.batteryTier())]),
            x, y, argb(CYAN, ui), false);
        y += 11;
        g.drawString(font, TeslaText.str("garvemex.tesla_tower.links_soul_linked", state.hatches(), state.soulLinked()),
            x, y, argb(VIOLET, ui), false);
        y += 20;

        drawSpark(g, x, y, w, 46, ui);
    }

    private void drawSpark(GuiGraphics g, int x, int y, int w, int h, float ui) {
        g.fill(x, y, x + w, y + h, argb(0x0A0F1C, 0.7f * ui));
        g.renderOutline(x, y, w, h, argb(0x2A3350, ui));
        // Starting at 1 avoids dividing by zero on an all-zero history; both series share this
        // scale so they are comparable.
        long max = 1;
        for (long v : inHistory) max = Math.max(max, v);
        for (long v : outHistory) max = Math.max(max, v);
        Matrix4f pose = g.pose().last().pose();
        BufferBuilder buf = begin(true);
        // Both series go into one additive mesh.
        plot(buf, pose, inHistory, x, y, w, h, max, GREEN, ui);
        plot(buf, pose, outHistory, x, y, w, h, max, RED, ui);
        end(buf);
        g.drawString(font, TeslaText.str("garvemex.tesla_tower.last_minute"), x + 3, y + h + 3, argb(DIM, ui), false);
    }

    private void plot(BufferBuilder buf, Matrix4f pose, ArrayDeque<Long> data,
        int x, int y, int w, int h, long max, int color, float ui) {
        // At least two samples are needed to draw a segment.
        if (data.size() < 2) return;
        // Sixty slots span w, so the step is w/59. The offset right-aligns short histories with
        // the newest at the right edge; 10 samples fill slots 50 to 59.
        float step = w / 59f;
        float px = 0, py = 0;
        int i = 0, offset = 60 - data.size();
        for (long v : data) {
            float fx = x + (offset + i) * step;
            // Values map into the box with a 2-unit margin top and bottom, so max sits at y + 2.
            float fy = y + h - 2 - (h - 4) * ((float) v / max);
            if (i > 0) line(buf, pose, px, py, fx, fy, 0.7f, 0.7f, argb(color, 0.85f * ui));
            px = fx;
            py = fy;
            i++;
        }
    }

    /**
     * Equals the letterbox height once the intro bars have fully grown.
     */
    private int bar() { return (int) (height * 0.06f); }

    private void drawFooter(GuiGraphics g, float ui, int mx, int my) {
        int cx = width / 2;
        // Bar width is at most 260, shrinking to leave a 20-unit gap beside each panel.
        int barW = Math.min(260, width - panelW() * 2 - 40);
        int y = height - bar() - 20;
        String pct = String.format(Locale.ROOT, "%.1f%%", state.fill() * 100);
        g.drawCenteredString(font, pct, cx, y - 12, argb(CYAN, ui));
        g.fill(cx - barW / 2, y, cx + barW / 2, y + 5, argb(0x1A2238, ui));
        // The bar uses smoothed shownFill, while the percentage above uses the snapshot value.
        int filled = (int) (barW * Mth.clamp(shownFill, 0, 1));
        g.fill(cx - barW / 2, y, cx - barW / 2 + filled, y + 5, argb(CYAN, ui));
        // shimmer along the fill
        int shimmer = (int) ((seconds * 90) % Math.max(1, filled + 40)) - 20;
        if (filled > 0) {
            int a = Math.max(0, cx - barW / 2 + shimmer);
            int b = Math.min(cx - barW / 2 + filled, cx - barW / 2 + shimmer + 24);
            if (b > a) g.fill(a, y, b, y + 5, argb(0xFFFFFF, 0.55f * ui));
        }
        // Sits over the right panel and closes the screen.
        button(g, width - panelW() + 12, height - bar() - 24, 56, 15, "Leave", mx, my, true, this::onClose);
    }

    // --- profiling ---

    private final UiProfiler prof = new UiProfiler("tesla");

    @Override
    public boolean keyPressed(int key, int scan, int modifiers) {
        // The profiler's toggle key is consumed here and never reaches the default handling.
        if (key == UiProfiler.TOGGLE_KEY) {
            prof.toggle();
            return true;
        }
        return super.keyPressed(key, scan, modifiers);
    }

    private void timed(String section, Runnable r) {
        // Wraps one drawing section in a profiler start/end pair under the given name.
        long t = prof.start();
        r.run();
        prof.end(section, t);
    }

    // --- input ---

    @Override
    public boolean mouseClicked(double mx, double my, int button) {
        // Mouse coordinates arrive in GUI coordinates; the stage renders in the
        // (possibly shrunken) virtual space.
        mx /= fitK;
        my /= fitK;
        // Any click during the intro skips it: time jumps to 8.5 s, and the strike and rumbles are
        // marked done so their sounds never play, and the fill snaps. Power is then 1 and ui
        // starts at (8.5 − 6.8)/2 = 0.85.
        if (seconds < INTRO_SECONDS) {
            seconds = INTRO_SECONDS;
            struck = true;
            rumbleIndex = RUMBLES.length;
            shownFill = state.fill();
            return true;
        }
        // Only the left button triggers hits; the first containing box runs its action and
        // consumes the click.
        if (button == 0) {
            for (Hit h : new ArrayList<>(hits)) {
                if (h.contains(mx, my)) {
                    h.action().run();
                    return true;
                }
            }
        }
        // Unhandled clicks pass on in virtual coordinates.
        return super.mouseClicked(mx, my, button);
    }
}
