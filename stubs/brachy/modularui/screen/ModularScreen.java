// Stand-in for ModularUI's ModularScreen: a Screen holding its open panels (main panel first).
package brachy.modularui.screen;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ModularScreen extends Screen {
    public final List<ModularPanel<?>> panels = new ArrayList<>();
    public ModularScreen(ModularPanel<?> mainPanel) {
        super(Component.empty());
        panels.add(mainPanel);
    }
    public ModularPanel<?> getMainPanel() { return panels.get(0); }
    /** Host: an open panel by id, or null. */
    public ModularPanel<?> getPanel(String id) {
        return panels.stream().filter(p -> p.getName().equals(id)).findFirst().orElse(null);
    }
}
