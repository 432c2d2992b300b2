// Stand-in for ModularUI's IUIHolder: builds the panel and the screen for gui data.
package brachy.modularui.api;

import brachy.modularui.screen.ModularPanel;
import brachy.modularui.screen.ModularScreen;
import brachy.modularui.screen.UISettings;
import brachy.modularui.value.sync.PanelSyncManager;

public interface IUIHolder<D> {
    ModularPanel<?> buildUI(D data, PanelSyncManager syncManager, UISettings settings);
    ModularScreen createScreen(D data, ModularPanel<?> mainPanel);
}
