// Stand-in for ModularUI's IUIHolder: builds the panel and screen.
package brachy.modularui.api;
import brachy.modularui.screen.*;
import brachy.modularui.value.sync.*;
public interface IUIHolder<D> {
    ModularPanel<?> buildUI(D data, PanelSyncManager syncManager, UISettings settings);
    ModularScreen createScreen(D data, ModularPanel<?> mainPanel);
}
