// Stand-in for ModularUI's ModularScreen: a Screen with its open panels.
package brachy.modularui.screen;
import java.util.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;
public class ModularScreen extends Screen {
    public final List<ModularPanel<?>> panels = new ArrayList<>();
    public ModularScreen(ModularPanel<?> mainPanel) { super(Component.empty()); panels.add(mainPanel); }
    // Host: the main panel, and an open panel by id (or null).
    public ModularPanel<?> getMainPanel() { return panels.get(0); }
    public ModularPanel<?> getPanel(String id) { return panels.stream().filter(p -> p.getName().equals(id)).findFirst().orElse(null); }
}
