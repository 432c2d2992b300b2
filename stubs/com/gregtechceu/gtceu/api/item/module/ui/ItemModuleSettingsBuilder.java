// Stand-in for GTCEu's ItemModuleSettingsBuilder: the widgets of a module's settings panel.
package com.gregtechceu.gtceu.api.item.module.ui;

import brachy.modularui.api.drawable.Text;
import brachy.modularui.api.widget.IWidget;
import brachy.modularui.value.sync.IntSyncValue;
import brachy.modularui.value.sync.PanelSyncManager;
import brachy.modularui.value.sync.SyncHandlers;
import brachy.modularui.widgets.SliderWidget;
import brachy.modularui.widgets.TextWidget;
import brachy.modularui.widgets.layout.Flow;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

public class ItemModuleSettingsBuilder implements Iterable<IWidget> {
    private final PanelSyncManager psm;
    private int nextId;
    private final List<IWidget> widgets = new ArrayList<>();
    public ItemModuleSettingsBuilder(PanelSyncManager psm, int startId) { this.psm = psm; nextId = startId; }
    public ItemModuleSettingsBuilder add(IWidget widget) { widgets.add(widget); return this; }
    /** A labelled slider row over a synced int. */
    public ItemModuleSettingsBuilder num(Text name, IntSupplier get, IntConsumer set, int min, int max) {
        IntSyncValue value = SyncHandlers.intNumber(get, set).allowC2S();
        psm.syncValue("module_setting", nextId++, value);
        return add(Flow.row().child(new TextWidget<>(name)).child(new SliderWidget().value(value).bounds(min, max).stopper(1)));
    }
    @Override public Iterator<IWidget> iterator() { return widgets.iterator(); }
}
