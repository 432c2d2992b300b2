/*
 * Builds a ModularUI screen for viewing and configuring the modules slotted into a set of armor
 * pieces. buildUI lays out a column of toggle buttons, one per stack in data.armor, next to a
 * PagedWidget whose page 0 is a placeholder and whose page i+1 lists the module slots of armor
 * piece i. Each slotted module gets a button that opens a synced popout panel, which
 * createPanelForModule builds on demand. All pieces share one list of popout handlers, so opening
 * a popout or switching pieces closes the others. createScreen wraps the finished main panel in a
 * GTGuiScreen.
 */
package net.garvemex.tesla.common.ui;

import brachy.modularui.api.IPanelHandler;
import brachy.modularui.api.IUIHolder;
import brachy.modularui.api.drawable.IDrawable;
import brachy.modularui.api.drawable.Text;
import brachy.modularui.drawable.DrawableStack;
import brachy.modularui.drawable.ItemDrawable;
import brachy.modularui.drawable.Rectangle;
import brachy.modularui.screen.ModularPanel;
import brachy.modularui.screen.ModularScreen;
import brachy.modularui.screen.UISettings;
import brachy.modularui.utils.Alignment;
import brachy.modularui.value.BoolValue;
import brachy.modularui.value.sync.PanelSyncManager;
import brachy.modularui.widgets.ButtonWidget;
import brachy.modularui.widgets.ItemDisplayWidget;
import brachy.modularui.widgets.PagedWidget;
import brachy.modularui.widgets.TextWidget;
import brachy.modularui.widgets.ToggleButton;
import brachy.modularui.widgets.layout.Flow;

import com.gregtechceu.gtceu.api.capability.GTCapabilityHelper;
import com.gregtechceu.gtceu.api.item.module.IModularItem;
import com.gregtechceu.gtceu.api.item.module.ItemModule;
import com.gregtechceu.gtceu.api.item.module.ModuleContext;
import com.gregtechceu.gtceu.api.item.module.ModuleData;
import com.gregtechceu.gtceu.api.mui.GTGuiScreen;
import com.gregtechceu.gtceu.common.mui.GTMuiWidgets;

import java.util.ArrayList;
import java.util.Objects;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.item.ItemStack;

public class PhoenixArmorManagerUI implements IUIHolder<PhoenixArmorUIFactory.ArmorGuiData> {

    // ----- Colors ---------------------------------------------------------------------------

    public static final int PANEL_BG = 0xEE0A0512;
    public static final int PANEL_BEVEL = 0xFF3A2050;
    public static final int DISPLAY_BG = 0xFF120A1E;
    public static final int BUTTON_BG = 0xFF241436;
    public static final int BUTTON_BORDER = 0xFF7A3FBF;
    public static final int TITLE = 0x00B000FF;
    public static final int LABEL = 0x00AAAAAA;
    public static final int HIGHLIGHT = 0x00C480E6;

    /**
     * Draws the fill first and a one-pixel hollow outline over it, so the border sits on the
     * fill's outer edge.
     */
    private static IDrawable box(int fill, int border) {
        return new DrawableStack(
                new Rectangle().color(fill),
                new Rectangle().hollow(1).color(border));
    }

    /**
     * copy() gives a mutable component that withStyle can restyle, leaving the caller's component
     * untouched; the 0x00-prefixed constants above are only used here as RGB text colors.
     */
    private static Component colored(Component c, int rgb) {
        return c.copy().withStyle(Style.EMPTY.withColor(rgb));
    }

    @Override
    public ModularPanel<?> buildUI(PhoenixArmorUIFactory.ArmorGuiData data, PanelSyncManager syncManager, UISettings settings) {
        var panel = new ModularPanel("phoenixSuite")
                .size(284, 224)
                .background(box(PANEL_BG, PANEL_BEVEL));

        // The pages area fits the 284x224 panel with an 8px right and bottom margin: 52+224=276
        // and 24+192=216.
        var pages = (PagedWidget<?>) new PagedWidget()
                .pos(52, 24).size(224, 192);

        // Placeholder page shown until an armor piece is selected.
        pages.addPage(new TextWidget<>(Text.dynamic(() -> colored(Component.translatable("gui.garvemex.suite.select"), LABEL)))
                .width(216).horizontalCenter().verticalCenter());

        // Shared by every slot button and toggle created in the loop below. The lambdas read it at
        // click time, so handlers added for later armor pieces are still closed.
        final var popouts = new ArrayList<IPanelHandler>();
        var armorList = Flow.col().pos(8, 24).coverChildren().childPadding(6);
        // The tooltip indexes this array by armor position, so data.armor must have at most four
        // entries.
        String[] labels = { "helmet", "chestplate", "leggings", "boots" };

        for (int i = 0; i < data.armor.length; i++) {
            // Offset by one because page 0 is the placeholder, e.g. the third stack (i=2) shows
            // page 3.
            final var pageIndex = i + 1;
            final var stack = data.armor[i];
            // Null for stacks without a modular-item capability; such pieces get a page holding
            // only their name.
            final var modular = GTCapabilityHelper.getModularItem(stack);

            // Toggle to select a segment.
            ToggleButton button = new ToggleButton()
                    .size(36)
                    .background(false, box(BUTTON_BG, BUTTON_BORDER))
                    .background(true, box(PANEL_BEVEL, PhoenixWidgets.HIGHLIGHT))
                    .overlay(stack.isEmpty() ? Text.str("-") : new ItemDrawable(stack).asIcon().size(20))
                    .tooltipDynamic(tooltip -> {
                        tooltip.add(Component.translatable("gui.gtceu.armor_config." + labels[pageIndex - 1]));
                        if (!stack.isEmpty()) tooltip.add(stack.getHoverName());
                    })
                    .value(new BoolValue.Dynamic(() -> pages.getCurrentPageIndex() == pageIndex, select -> {
                        if (select && modular != null) {
                            // Popouts are closed before the page switch so no module panel from
                            // the previous piece stays open over the new page.
                            popouts.forEach(IPanelHandler::closePanel);
                            pages.setPage(pageIndex);
                        }
                    }));
            armorList.child(button);

            // Paged view of the each segment selected by a slot button.
            var moduleList = Flow.col().size(224, 192).childPadding(2);

            // The header reads the hover name on each render, so renamed items show their current
            // name.
            moduleList.child(new TextWidget<>(Text.dynamic(() -> colored(stack.getHoverName(), HIGHLIGHT)))
                    .width(224).height(22).scale(0.75f));

            if (modular != null) {
                // Buttons for each slotted module.
                for (int j = 0; j < modular.getSlots().size(); j++) {
                    final var applied = modular.getModuleContextForSlot(j);
                    if (applied == null) continue;

                    final var slotId = j;
                    // Unique per piece and slot, e.g. i=1, slot 3 gives "suite1_module3".
                    final var id = "suite" + i + "_module" + slotId;
                    final var handler = syncManager.syncedPanel(id, true,
                            (psm, h) -> createPanelForModule(psm, h, modular, slotId, pageIndex * 100 + slotId, id));
                    popouts.add(handler);

                    moduleList.child(new ButtonWidget<>()
                            .size(224, 16)
                            .background(box(BUTTON_BG, BUTTON_BORDER))
                            .overlay(Text.dynamic(() -> applied.getModule().getDisplayName(applied)).scale(0.75f))
                            .tooltipDynamic(tooltip ->
                                    GTMuiWidgets.addWrappedModuleDescription(tooltip, applied.getModule().getInfo()))
                            .onMousePressed((ctx, mouseButton) -> {
                                // Only the left mouse button (0) is handled; other buttons return
                                // false and pass through.
                                if (mouseButton != 0) return false;

                                // Closing every other handler keeps at most one module popout open
                                // at a time.
                                for (var popout : popouts) {
                                    if (popout != handler) popout.closePanel();
                                }

                                if (!handler.isPanelOpen()) handler.openPanel();
                                return true;
                            }));
                }

                // If empty, just show text to say so.
                if (modular.getAllModuleInstances().isEmpty()) {
                    moduleList.child(new TextWidget<>(Text.dynamic(() ->
                            colored(Component.translatable("gui.garvemex.suite.no_modules"), LABEL))));
                }
            }

            // A page is added for every piece, modular or not, so page index i+1 always matches
            // armor position i.
            pages.addPage(moduleList);
        }

        // Title (pseudo-tab).
        var title = new TextWidget<>(Text.dynamic(() ->
                colored(Component.translatable("gui.garvemex.suite.title"), TITLE)))
                .pos(8, 8).width(268);

        return panel
                .child(title)
                .child(armorList)
                .child(pages);
    }

    private ModularPanel<?> createPanelForModule(PanelSyncManager psm, IPanelHandler self, IModularItem modularItem, int slotId, int settingsId, String id) {
        // The slot must still hold a module when the popout is built; requireNonNull throws if it
        // was emptied in the meantime.
        var initialContext = Objects.requireNonNull(modularItem.getModuleContextForSlot(slotId));
        // Overrides getData so every call re-reads the slot's data from the item, instead of
        // returning the data captured when the panel was built. Settings widgets therefore see
        // current values.
        ModuleContext appliedModule = new ModuleContext(initialContext.getAppliedTo(), modularItem, initialContext.getData()) {
            @Override
            public ModuleData getData() {
                return Objects.requireNonNull(modularItem.getData().getModuleDataForSlot(slotId));
            }

            @Override
            public <T extends ModuleData> T getData(Class<T> dataClass) {
                // The typed lookup goes through the same live read; cast throws ClassCastException
                // if the data is not of dataClass.
                return dataClass.cast(getData());
            }
        };
        ItemModule module = appliedModule.getModule();
        // May be null or empty, which decides which of the two header layouts below is used.
        ItemStack moduleStack = appliedModule.getData().getModuleItem();

        // Close button at the top.
        var close = new ButtonWidget<>()
                .size(12, 12)
                .background(box(BUTTON_BG, BUTTON_BORDER))
                .hoverBackground(box(PANEL_BEVEL, PhoenixWidgets.HIGHLIGHT))
                .overlay(Text.str("x"))
                .onMousePressed((ctx, mouseButton) -> {
                    // Left click only, matching the slot buttons in buildUI.
                    if (mouseButton != 0) return false;
                    self.closePanel();
                    return true;
                });

        // The panel sizes itself to its contents and also closes when the user clicks outside it.
        return new ModularPanel(id)
                .background(box(PANEL_BG, BUTTON_BORDER))
                .closeOnOutOfBoundsClick(true)
                .coverChildren()
                .child(Flow.col()
                        .margin(4)
                        .coverChildren()
                        .crossAxisAlignment(Alignment.CrossAxis.START)
                        .child(close)
                        .childIf(moduleStack == null || moduleStack.isEmpty(), () ->
                                new TextWidget<>(Text.dynamic(() -> colored(module.getDisplayName(appliedModule), HIGHLIGHT)))
                                        .scale(0.75f).horizontalCenter().paddingBottom(2))
                        .childIf(moduleStack != null && !moduleStack.isEmpty(), () -> {
                            // The enclosing childIf condition already guarantees moduleStack is
                            // non-null here.
                            assert moduleStack != null;
                            return Flow.row()
                                    .coverChildren()
                                    .padding(4)
                                    .paddingLeft(0)
                                    .childPadding(4)
                                    .child(new ItemDisplayWidget().item(moduleStack))
                                    .child(Flow.col()
                                            .coverChildrenWidth()
                                            .childPadding(2)
                                            .heightRel(1.0f)
                                            .child(new TextWidget<>(Text.dynamic(() -> colored(module.getDisplayName(appliedModule), HIGHLIGHT)))
                                                    .scale(0.75f).left(0))
                                            .child(new TextWidget<>(Text.dynamic(() -> colored(moduleStack.getHoverName(), LABEL)))
                                                    .scale(0.6f).left(0)));
                        })
                        // Add widgets given by the module for configurable settings.
                        .children(module.getSettings(appliedModule, psm, settingsId)));
    }

    /**
     * No extra screen setup is done; the main panel from buildUI is wrapped as is.
     */
    @Override
    public ModularScreen createScreen(PhoenixArmorUIFactory.ArmorGuiData data, ModularPanel<?> mainPanel) {
        return new GTGuiScreen(mainPanel);
    }

}
