/*
 * Holds ModularUI textures as static constants. Each one is built with UITexture.fullImage from a
 * garvemex-namespace PNG path parsed into a ResourceLocation, so each drawable spans its whole
 * image file. All constants are created when the class first loads. ResourceLocation.parse rejects
 * malformed paths at that point, but nothing here checks that the image file exists.
 */
package net.garvemex.tesla.api.gui;

import brachy.modularui.drawable.UITexture;

import net.minecraft.resources.ResourceLocation;

/**
 * Phoenix-namespaced ModularUI textures.
 */
public class PhoenixGuiTextures {

    // ── HPCA ────────────────────────────────────────────────────────────────

    /** Outline drawn over HPCA components. */
    public static final UITexture PHOENIX_HPCA_COMPONENT_OUTLINE =
        UITexture.fullImage(ResourceLocation.parse(
            "garvemex:textures/gui/widget/hpca/component_outline.png"));

    // ── Progress bar ──────────────────────────────────────────────────────────

    public static final UITexture PROGRESS_BAR_FISSION =
        UITexture.fullImage(ResourceLocation.parse(
            "garvemex:textures/gui/progress_bar/progress_bar_phoenix_fission.png"));

    // ── Battery bars per tier (UHV+) ─────────────────────────────────────────

    public static final UITexture BATTERY_BAR_UHV =
        UITexture.fullImage(ResourceLocation.parse(
            "garvemex:textures/gui/widget/tesla/uhv_battery.png"));
    /**
     * There is one battery bar per tier from UHV upward, all stored in the tesla widget folder. No
     * tier-to-texture lookup is provided, so callers must choose among these six constants
     * themselves.
     */
    public static final UITexture BATTERY_BAR_UEV =
        UITexture.fullImage(ResourceLocation.parse(
            "garvemex:textures/gui/widget/tesla/uev_battery.png"));
    public static final UITexture BATTERY_BAR_UIV =
        UITexture.fullImage(ResourceLocation.parse(
            "garvemex:textures/gui/widget/tesla/uiv_battery.png"));
    public static final UITexture BATTERY_BAR_UXV =
        UITexture.fullImage(ResourceLocation.parse(
            "garvemex:textures/gui/widget/tesla/uxv_battery.png"));
    public static final UITexture BATTERY_BAR_OPV =
        UITexture.fullImage(ResourceLocation.parse(
            "garvemex:textures/gui/widget/tesla/opv_battery.png"));
    /**
     * MAX is the highest tier covered, and no battery texture exists below UHV.
     */
    public static final UITexture BATTERY_BAR_MAX =
        UITexture.fullImage(ResourceLocation.parse(
            "garvemex:textures/gui/widget/tesla/max_battery.png"));

    // ── Tesla panel background ─────────────────────────────────────────────────

    public static final UITexture TESLA_BACKGROUND =
        UITexture.fullImage(ResourceLocation.parse(
            "garvemex:textures/gui/widget/tesla/tesla_background.png"));
}
