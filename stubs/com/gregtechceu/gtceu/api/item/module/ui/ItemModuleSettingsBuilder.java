// Stand-in for GTCEu's ItemModuleSettingsBuilder: a module's settings widgets.
package com.gregtechceu.gtceu.api.item.module.ui;
import brachy.modularui.api.drawable.*;
import brachy.modularui.api.widget.*;
import brachy.modularui.value.sync.*;
import brachy.modularui.widgets.*;
import brachy.modularui.widgets.layout.*;
import java.util.*;
import java.util.function.*;
public class ItemModuleSettingsBuilder implements Iterable<IWidget> {
    private final PanelSyncManager psm;
    private int nextId;
    private final List<IWidget> widgets = new ArrayList<>();
    public ItemModuleSettingsBuilder(PanelSyncManager psm, int startId) { this.psm = psm; nextId = startId; }
    public ItemModuleSettingsBuilder add(IWidget widget) { widgets.add(widget); return this; }
    // A labelled slider row over a synced int.
    public ItemModuleSettingsBuilder num(Text name, IntSupplier get, IntConsumer set, int min, int max) {
        IntSyncValue value = SyncHandlers.intNumber(get, set).allowC2S();
        psm.syncValue("module_setting", nextId++, value);
        return add(Flow.row().child(new TextWidget<>(name)).child(new SliderWidget().value(value).bounds(min, max).stopper(1)));
    }
    public Iterator<IWidget> iterator() { return widgets.iterator(); }
}
