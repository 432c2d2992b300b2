package net.garvemex.tesla.common.data.item;

import brachy.modularui.value.sync.PanelSyncManager;

import com.gregtechceu.gtceu.api.item.module.ItemModule;
import com.gregtechceu.gtceu.api.item.module.ModuleContext;
import com.gregtechceu.gtceu.api.item.module.ui.ItemModuleSettingsBuilder;

import net.minecraft.resources.ResourceLocation;
import net.garvemex.tesla.common.ui.PhoenixWidgets;

/**
 * Common base for the phoenix-tesla modules.
 *
 * Provides a shared {@link #getSettings} implementation that renders the
 * "Enabled" toggle row. Subclasses add whatever extra rows they need by
 * calling {@code settings.add(...)} after this very call.
 */
public abstract class PhoenixModule extends ItemModule {

    protected PhoenixModule(ResourceLocation id) {
        super(id);
    }

    @Override
    public ItemModuleSettingsBuilder getSettings(ModuleContext ctx, PanelSyncManager psm, int startId) {
        // Starts a fresh builder at startId. Subclasses call this first and add their rows after
        // it, so the Enabled toggle is always the first row.
        ItemModuleSettingsBuilder settings = new ItemModuleSettingsBuilder(psm, startId);
        // Reads and writes the enabled flag through ctx, so the toggle follows the stored module
        // data.
        settings.add(PhoenixWidgets.toggleRow(
                "gui.gtceu.item_module.enabled",
                () -> isEnabled(ctx),
                v -> setEnabled(ctx, v)));
        return settings;
    }
}
