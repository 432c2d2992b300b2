package net.garvemex.tesla.client.ui;

import net.minecraft.client.gui.GuiGraphics;
import net.garvemex.tesla.PhoenixTeslaNetwork;

/**
 * Cheap client-side UI profiler:
 * <ul>
 *   <li>{@link #toggle()} switches collection on and off — every method no-ops while off;</li>
 *   <li>{@link #start()}/{@link #end(String, long)} bracket timed sections;</li>
 *   <li>{@link #count(String, int)} tallies work units per frame;</li>
 *   <li>{@link #frame(float)} rolls up the frame: frame rate, section averages, counters, and a
 *       log line every 5 seconds;</li>
 *   <li>{@link #draw(GuiGraphics, net.minecraft.client.gui.Font)} paints the same summary as an
 *       on-screen overlay while enabled.</li>
 * </ul>
 */
public final class UiProfiler {
  /** The toggle key (GLFW F9). */
  public static final int TOGGLE_KEY = 298;

  private final String name;
  private boolean enabled;
  /** section -> {rolling avg ms}. */
  private final java.util.Map<String, double[]> sections = new java.util.LinkedHashMap<>();
  /** counter -> {count in current frame, rolling avg}. */
  private final java.util.Map<String, double[]> counters = new java.util.LinkedHashMap<>();
  private double frameMs;
  private double fps;
  private float sinceLog;

  public UiProfiler(String name) {
    this.name = name;
  }

  /** Toggle collection. Returns the new state. */
  public boolean toggle() {
    enabled = !enabled;
    // Clearing on every toggle keeps averages from an earlier run from seeding the new one.
    sections.clear();
    counters.clear();
    return enabled;
  }

  public boolean enabled() {
    return enabled;
  }

  /** Start a timing; pass the result to {@link #end}. 0 = disabled (zero cost). */
  public long start() {
    return enabled ? System.nanoTime() : 0L;
  }

  /** Close a timing into its section (no-op when disabled or 0). */
  public void end(String section, long startedAt) {
    // A start taken while disabled returns 0 and is ignored here, even if profiling was enabled
    // since.
    if (!enabled || startedAt == 0L) return;
    average(sections, section, (System.nanoTime() - startedAt) / 1_000_000.0);
  }

  /** Count discrete work units in the current frame.
  @param amount Unit count of this contribution. */
  public void count(String key, int amount) {
    if (!enabled) return;
    counters.computeIfAbsent(key, k -> new double[]{0, 0})[0] += amount;
  }

  /** Per-frame tick: counter rollup, frame time and fps averaging, and the 5-second log line.
  @param dtSeconds Seconds elapsed since the previous frame. */
  public void frame(float dtSeconds) {
    if (!enabled) return;
    for (double[] c : counters.values()) {
      // A zero average is seeded with the raw count, otherwise blended 90/10; e.g. average 10 with
      // 20 this frame gives 11.
      c[1] = c[1] == 0 ? c[0] : c[1] * 0.9 + c[0] * 0.1;
      // Reset so the next frame's count starts from zero.
      c[0] = 0;
    }
    // Frame time is stored as a pseudo-section, so it shows with the other sections in the log and
    // overlay.
    average(sections, "(frame)", dtSeconds * 1000.0);
    // A zero or negative delta counts as 0 fps instead of dividing by zero.
    double current = dtSeconds <= 0 ? 0 : 1.0 / dtSeconds;
    fps = fps == 0 ? current : fps * 0.9 + current * 0.1;
    sinceLog += dtSeconds;
    if (sinceLog >= 5.0F) {
      // Resetting to zero drops any overshoot past 5 seconds.
      sinceLog = 0.0F;
      PhoenixTeslaNetwork.LOGGER.info("[ui profile: {}] {}", name, summary());
    }
  }

  /** Exponential moving average — ~10-frame window, cheap enough to always update. */
  private static void average(java.util.Map<String, double[]> map, String key, double ms) {
    // The first sample seeds the average, so the blend below leaves it at exactly ms.
    double[] v = map.computeIfAbsent(key, k -> new double[]{ms});
    v[0] = v[0] * 0.9 + ms * 0.1;
  }

  private String summary() {
    StringBuilder sb = new StringBuilder(String.format(java.util.Locale.ROOT, "%.0f fps", fps));
    sections.forEach((k, v) ->
        sb.append(String.format(java.util.Locale.ROOT, " | %s %.2fms", k, v[0])));
    counters.forEach((k, v) ->
        sb.append(String.format(java.util.Locale.ROOT, " | %s %.0f", k, v[1])));
    return sb.toString();
  }

  /** Paint the on-screen overlay in the top-left corner (no-op when disabled). */
  public void draw(GuiGraphics g, net.minecraft.client.gui.Font font) {
    if (!enabled) return;
    var lines = new java.util.ArrayList<String>();
    lines.add(String.format(java.util.Locale.ROOT, "%s profile (F9)   %.0f fps", name, fps));
    sections.forEach((k, v) ->
        lines.add(String.format(java.util.Locale.ROOT, "  %-10s %6.2f ms", k, v[0])));
    counters.forEach((k, v) ->
        lines.add(String.format(java.util.Locale.ROOT, "  %-10s %6.0f", k, v[1])));
    int w = 0;
    for (String l : lines) {
      w = Math.max(w, font.width(l));
    }
    // Box spans the widest line plus padding; height allows 10 pixels per line, matching the draw
    // loop starting at y 5.
    g.fill(2, 2, w + 10, 6 + lines.size() * 10, 0xCC000000);
    int y = 5;
    for (String l : lines) {
      g.drawString(font, l, 6, y, 0xFFE6E6A0, false);
      y += 10;
    }
  }
}
