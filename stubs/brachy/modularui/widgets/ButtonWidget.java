// Stand-in for ModularUI's ButtonWidget: keeps its mouse-press handler.
package brachy.modularui.widgets;
import brachy.modularui.api.widget.*;
public class ButtonWidget<W extends ButtonWidget<W>> extends Widget<W> {
    public interface MousePressed { boolean press(IWidget ctx, int mouseButton); }
    private MousePressed onPress;
    public W onMousePressed(MousePressed handler) { onPress = handler; return self(); }
    // Host: press the button with a mouse button (0 left, 1 right).
    public boolean click(int mouseButton) { return onPress != null && onPress.press(this, mouseButton); }
}
