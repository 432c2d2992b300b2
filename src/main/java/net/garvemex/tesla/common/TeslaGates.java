package net.garvemex.tesla.common;

import net.minecraft.server.level.ServerPlayer;
import net.phoenixvine.wiki.api.gate.SuiteGates;

/**
 * Single seam for feature gating through {@link SuiteGates}. When the gate library is missing
 * at runtime, every feature stays open. {@link #allowed} is the silent probe; {@link #check}
 * also tells the player when a feature is refused.
 */
public final class TeslaGates {

  /** Feature gate ids. */
  public static final String TESLA_MODE = "tesla:tesla_mode";
  public static final String SUITE_MENU = "tesla:suite_menu";
  public static final String LORE_SCAN = "tesla:lore_scan";
  public static final String DISCHARGE = "tesla:discharge";

  private TeslaGates() {
  }

  /** Silent probe: is {@code feature} (any option) allowed for {@code player}? Never messages.
   * True when the gate library is absent. */
  public static boolean allowed(ServerPlayer player, String feature) {
    try {
      // The option "*" asks whether any option of the feature is allowed.
      return SuiteGates.allowed(player, feature, "*");
    } catch (NoClassDefFoundError e) {
      // Gate library not present: leave the feature open.
      return true;
    }
  }

  /** Actionable probe: allowed, else sends the denial message to the player and returns false. */
  public static boolean check(ServerPlayer player, String feature) {
    if (allowed(player, feature)) {
      return true;
    }
    // Reached only when allowed returned false, which the fallback never does, so SuiteGates is
    // present here.
    player.displayClientMessage(SuiteGates.denial(feature, "*"), false);
    return false;
  }
}
