// Stand-in for ModularUI's Widget: keeps overlay and tooltip; layout calls are ignored.
package brachy.modularui.widgets;
import brachy.modularui.api.drawable.*;
import brachy.modularui.api.widget.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.*;
@SuppressWarnings("unchecked")
public class Widget<W extends Widget<W>> implements IWidget {
    private IDrawable[] overlay = {};
    private Consumer<List<Component>> tooltip = l -> {};
    protected W self() { return (W) this; }
    /**
     * Layout and background calls return the widget unchanged in this stub; ModularUI's Widget
     * keeps them for layout and drawing.
     */
    public W pos(int x, int y) { return self(); }
    public W size(int w, int h) { return self(); }
    public W size(int s) { return self(); }
    public W width(int w) { return self(); }
    public W height(int h) { return self(); }
    public W left(int x) { return self(); }
    public W heightRel(float f) { return self(); }
    public W horizontalCenter() { return self(); }
    public W verticalCenter() { return self(); }
    public W margin(int m) { return self(); }
    public W padding(int p) { return self(); }
    public W paddingLeft(int p) { return self(); }
    public W paddingBottom(int p) { return self(); }
    public W coverChildren() { return self(); }
    public W coverChildrenWidth() { return self(); }
    public W background(IDrawable... d) { return self(); }
    public W hoverBackground(IDrawable... d) { return self(); }
    public W overlay(IDrawable... d) { overlay = d; return self(); }
    public W tooltipDynamic(Consumer<List<Component>> builder) { tooltip = builder; return self(); }
    // Host: the tooltip lines as built right now.
    public List<Component> tooltip() {
        List<Component> lines = new ArrayList<>();
        tooltip.accept(lines);
        return lines;
    }
    // Host: the text of the first text overlay, or null.
    public String overlayText() {
        for (IDrawable d : overlay) if (d instanceof Text t) return t.getString();
        return null;
    }
}
