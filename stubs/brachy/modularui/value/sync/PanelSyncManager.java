// Stand-in for ModularUI's PanelSyncManager: one per side and panel. Holds the keyed sync values
// and the synced sub panels; paired with the other side's manager so values (by key, else by
// order in the widget tree) and sub panels (by id) are linked.
package brachy.modularui.value.sync;

import brachy.modularui.api.IPanelHandler;
import brachy.modularui.api.widget.IWidget;
import brachy.modularui.screen.ModularPanel;
import brachy.modularui.screen.ModularScreen;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiFunction;

public class PanelSyncManager {
    public final boolean client;
    public ModularScreen screen;
    PanelSyncManager partner;
    final Map<String, ValueSyncHandler<?>> values = new LinkedHashMap<>();
    final Map<String, Handler> panels = new LinkedHashMap<>();

    public PanelSyncManager(boolean client) { this.client = client; }

    public void syncValue(String key, int id, ValueSyncHandler<?> value) { values.put(key + ":" + id, value); }

    public IPanelHandler syncedPanel(String id, boolean subPanel, BiFunction<PanelSyncManager, IPanelHandler, ModularPanel<?>> builder) {
        Handler h = new Handler(id, builder);
        panels.put(id, h);
        return h;
    }

    /** Host: link this side's panel with the other side's panel built the same way. */
    public void link(ModularPanel<?> panel, PanelSyncManager other, ModularPanel<?> otherPanel) {
        partner = other;
        other.partner = this;
        values.forEach((k, v) -> { var o = other.values.get(k); if (o != null) v.pair(o); });
        List<ValueSyncHandler<?>> a = widgetValues(panel), b = other.widgetValues(otherPanel);
        for (int i = 0; i < Math.min(a.size(), b.size()); i++) a.get(i).pair(b.get(i));
    }

    private List<ValueSyncHandler<?>> widgetValues(ModularPanel<?> panel) {
        return panel.flatten().stream().map(IWidget::getSyncHandler).filter(Objects::nonNull)
                .filter(h -> !values.containsValue(h)).distinct().toList();
    }

    class Handler implements IPanelHandler {
        final String id;
        final BiFunction<PanelSyncManager, IPanelHandler, ModularPanel<?>> builder;
        ModularPanel<?> panel;
        Handler(String id, BiFunction<PanelSyncManager, IPanelHandler, ModularPanel<?>> builder) { this.id = id; this.builder = builder; }

        PanelSyncManager build() {
            PanelSyncManager psm = new PanelSyncManager(client);
            psm.screen = screen;
            panel = builder.apply(psm, this);
            if (screen != null) screen.panels.add(panel);
            return psm;
        }

        public void openPanel() {
            if (panel != null) return;
            PanelSyncManager mine = build();
            Handler other = partner == null ? null : partner.panels.get(id);
            if (other != null && other.panel == null) mine.link(panel, other.build(), other.panel);
        }

        public void closePanel() {
            if (panel == null) return;
            if (screen != null) screen.panels.remove(panel);
            panel = null;
            Handler other = partner == null ? null : partner.panels.get(id);
            if (other != null) other.closePanel();
        }

        public boolean isPanelOpen() { return panel != null; }
    }
}
