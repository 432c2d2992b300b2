// Stand-in for ModularUI's GuiData: the player a UI is opened for.
package brachy.modularui.factory;
import net.minecraft.world.entity.player.*;
public class GuiData {
    private final Player player;
    public GuiData(Player player) { this.player = player; }
    public Player getPlayer() { return player; }
}
