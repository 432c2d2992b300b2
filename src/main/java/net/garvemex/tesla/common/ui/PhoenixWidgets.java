/*
 * Supplies the panels with one colour palette, a fill-plus-outline box drawable that every button
 * state reuses, and label-plus-control rows. Each row helper puts a grey, translated label and its
 * control into a padded horizontal Flow. It binds the control to the caller's getter and setter
 * through a sync value marked allowC2S, so client edits are allowed to travel to the server.
 * cycleRow also registers its value with the given PanelSyncManager, because the button changes
 * the value in its own click handler.
 */
package net.garvemex.tesla.common.ui;

import brachy.modularui.api.drawable.IDrawable;
import brachy.modularui.api.drawable.Text;
import brachy.modularui.api.widget.IWidget;
import brachy.modularui.drawable.DrawableStack;
import brachy.modularui.drawable.GuiTextures;
import brachy.modularui.drawable.Rectangle;
import brachy.modularui.value.sync.BooleanSyncValue;
import brachy.modularui.value.sync.IntSyncValue;
import brachy.modularui.value.sync.PanelSyncManager;
import brachy.modularui.value.sync.SyncHandlers;
import brachy.modularui.widgets.ButtonWidget;
import brachy.modularui.widgets.SliderWidget;
import brachy.modularui.widgets.TextWidget;
import brachy.modularui.widgets.ToggleButton;
import brachy.modularui.widgets.layout.Flow;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;

/**
 * Shared chrome + widget helpers for the UI panels.
 */
public final class PhoenixWidgets {

    // ---- palette ----
    public static final int PANEL_BG = 0xEE0A0512;
    /**
     * The colours are ARGB ints with the alpha in the top byte.
     */
    public static final int PANEL_BEVEL = 0xFF3A2050;
    public static final int DISPLAY_BG = 0xFF120A1E;
    public static final int BUTTON_BG = 0xFF241436;
    public static final int BUTTON_BG_HOVER = 0xFF3A2050;
    public static final int BUTTON_BORDER = 0xFF7A3FBF;
    public static final int FILLED = 0xFF8800CC;
    public static final int HIGHLIGHT = 0xFFC480E6;
    /**
     * LABEL has no alpha byte, and it is only passed to colored, where withColor uses it as an RGB
     * value.
     */
    public static final int LABEL = 0xAAAAAA;

    private PhoenixWidgets() {}

    /** A small filled box with a 1px rectangular outline. */
    public static IDrawable box(int fill, int border) {
        // The hollow rectangle is listed after the solid one, so the 1px outline sits over the
        // fill.
        return new DrawableStack(
                new Rectangle().color(fill),
                new Rectangle().hollow(1f).color(border));
    }

    /** Recolors a text component. */
    public static Component colored(Component c, int rgb) {
        // copy() leaves the caller's component unchanged, and the new style replaces any colour it
        // had.
        return c.copy().withStyle(Style.EMPTY.withColor(rgb));
    }

    /**
     * Text.dynamic resolves the label again each time it is drawn, so a language change shows up
     * without rebuilding the row.
     */
    private static Flow row(String labelKey, IWidget control) {
        return Flow.row().coverChildren().childPadding(5)
                .child(new TextWidget(Text.dynamic(() ->
                        colored(Component.translatable(labelKey), LABEL))))
                .child(control);
    }

    /** A checkbox-style boolean toggle. */
    public static IWidget toggleRow(String labelKey, BooleanSupplier getter, Consumer<Boolean> setter) {
        // The checked state looks the same whether hovered or not, and only the checked state
        // draws the checkmark.
        return row(labelKey, new ToggleButton()
                .size(14)
                .value(new BooleanSyncValue(getter, setter::accept).allowC2S())
                .background(false, box(BUTTON_BG, BUTTON_BORDER))
                .background(true, box(FILLED, HIGHLIGHT))
                .hoverBackground(false, box(BUTTON_BG_HOVER, BUTTON_BORDER))
                .hoverBackground(true, box(FILLED, HIGHLIGHT))
                .overlay(true, GuiTextures.CHECKMARK));
    }

    /** An integer slider with a live readout. */
    public static IWidget intSliderRow(String labelKey, IntSupplier getter, IntConsumer setter,
                                       int min, int max) {
        // A stopper spacing of 1.0 places stops at whole numbers, which matches the int value.
        IWidget slider = new SliderWidget()
                .value(SyncHandlers.intNumber(getter, setter).allowC2S())
                .bounds(min, max).width(60).stopper(1.0)
                .sliderTexture(box(FILLED, HIGHLIGHT))
                .stopperTexture(new Rectangle().color(0x66C480E6))
                .background(box(DISPLAY_BG, BUTTON_BORDER));
        // The readout polls the getter on every draw. Its fixed width keeps the row from resizing
        // as the number of digits changes.
        return row(labelKey, slider)
                .child(new TextWidget(Text.dynamic(() ->
                        colored(Component.literal(String.valueOf(getter.getAsInt())), 0xC480E6))).width(18));
    }

    /** A click-to-cycle value button over an int choice spanning [0, valueKeys.length). */
    public static IWidget cycleRow(PanelSyncManager psm, int id, String labelKey, String[] valueKeys,
                                   IntSupplier getter, IntConsumer setter) {
        IntSyncValue value = SyncHandlers.intNumber(getter, setter).allowC2S();
        // The key comes from labelKey, so two cycle rows with the same label must use different
        // ids.
        psm.syncValue("phoenix_cycle_" + labelKey, id, value);
        // valueKeys must not be empty, because with count 0 floorMod throws ArithmeticException.
        int count = valueKeys.length;
        // The overlay wraps the current value with floorMod, so an out-of-range value such as -1
        // with 3 keys shows key 2.
        IWidget button = new ButtonWidget<>()
                .size(96, 14)
                .background(box(BUTTON_BG, BUTTON_BORDER))
                .hoverBackground(box(BUTTON_BG_HOVER, HIGHLIGHT))
                .overlay(Text.dynamic(() ->
                        colored(Component.translatable(valueKeys[Math.floorMod(getter.getAsInt(), count)]), 0xC480E6)))
                .tooltipDynamic(t -> t.add(Component.translatable("gui.garvemex.cycle_hint")))
                .onMousePressed((ctx, mouseButton) -> {
                    // Any other button returns false, so the click is not consumed.
                    if (mouseButton != 0 && mouseButton != 1) return false;
                    // A left click adds one and a right click subtracts one, both wrapped into [0,
                    // count). With count 3, a right click on 0 gives floorMod(-1, 3) = 2, and a
                    // left click on 2 gives 0.
                    int next = Math.floorMod(value.getIntValue() + (mouseButton == 0 ? 1 : -1), count);
                    value.setIntValue(next);
                    return true;
                });
        return row(labelKey, button);
    }
}
