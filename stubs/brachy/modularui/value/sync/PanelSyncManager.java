// Stand-in for ModularUI's PanelSyncManager: links values and sub panels across sides.
package brachy.modularui.value.sync;
import brachy.modularui.api.*;
import brachy.modularui.api.widget.*;
import brachy.modularui.screen.*;
import java.util.*;
import java.util.function.*;
public class PanelSyncManager {
    public ModularScreen screen;
    private PanelSyncManager partner;
    private final Map<String, ValueSyncHandler<?>> values = new HashMap<>();
    private final Map<String, Handler> panels = new HashMap<>();
    public void syncValue(String key, int id, ValueSyncHandler<?> value) { values.put(key + ":" + id, value); }
    /**
     * subPanel is ignored here.
     */
    public IPanelHandler syncedPanel(String id, boolean subPanel, BiFunction<PanelSyncManager, IPanelHandler, ModularPanel<?>> builder) {
        var h = new Handler(id, builder);
        panels.put(id, h);
        return h;
    }
    // Host: link this side's panel with the other side's panel built the same way.
    public void link(ModularPanel<?> panel, PanelSyncManager other, ModularPanel<?> otherPanel) {
        partner = other;
        other.partner = this;
        values.forEach((k, v) -> { var o = other.values.get(k); if (o != null) v.pair(o); });
        var a = widgetValues(panel);
        var b = other.widgetValues(otherPanel);
        for (int i = 0; i < Math.min(a.size(), b.size()); i++) a.get(i).pair(b.get(i));
    }
    private List<ValueSyncHandler<?>> widgetValues(ModularPanel<?> panel) {
        return panel.flatten().stream().map(IWidget::getSyncHandler).filter(h -> h != null && !values.containsValue(h)).distinct().toList();
    }
    class Handler implements IPanelHandler {
        final String id;
        final BiFunction<PanelSyncManager, IPanelHandler, ModularPanel<?>> builder;
        ModularPanel<?> panel;
        Handler(String id, BiFunction<PanelSyncManager, IPanelHandler, ModularPanel<?>> builder) { this.id = id; this.builder = builder; }
        PanelSyncManager build() {
            PanelSyncManager psm = new PanelSyncManager();
            psm.screen = screen;
            panel = builder.apply(psm, this);
            if (screen != null) screen.panels.add(panel);
            return psm;
        }
        Handler other() { return partner == null ? null : partner.panels.get(id); }
        /**
         * Builds and links both sides directly, where ModularUI opens the other side through a
         * packet.
         */
        public void openPanel() {
            if (panel != null) return;
            var mine = build();
            var other = other();
            if (other != null && other.panel == null) mine.link(panel, other.build(), other.panel);
        }
        public void closePanel() {
            if (panel == null) return;
            if (screen != null) screen.panels.remove(panel);
            panel = null;
            if (other() != null) other().closePanel();
        }
        public boolean isPanelOpen() { return panel != null; }
    }
}
