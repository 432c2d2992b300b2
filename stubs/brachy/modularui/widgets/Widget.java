// Stand-in for ModularUI's Widget: keeps position/size, drawables and a tooltip builder; layout
// calls the project makes are accepted and ignored (nothing is drawn).
package brachy.modularui.widgets;

import brachy.modularui.api.drawable.IDrawable;
import brachy.modularui.api.drawable.Text;
import brachy.modularui.api.widget.IWidget;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.network.chat.Component;

@SuppressWarnings("unchecked")
public class Widget<W extends Widget<W>> implements IWidget {
    public int x, y, width, height;
    public IDrawable[] background = {}, hoverBackground = {}, overlay = {};
    private Consumer<List<Component>> tooltip;

    protected W self() { return (W) this; }
    public W pos(int x, int y) { this.x = x; this.y = y; return self(); }
    public W size(int w, int h) { width = w; height = h; return self(); }
    public W size(int s) { return size(s, s); }
    public W width(int w) { width = w; return self(); }
    public W height(int h) { height = h; return self(); }
    public W left(int x) { this.x = x; return self(); }
    public W heightRel(float f) { return self(); }
    public W horizontalCenter() { return self(); }
    public W verticalCenter() { return self(); }
    public W margin(int m) { return self(); }
    public W padding(int p) { return self(); }
    public W paddingLeft(int p) { return self(); }
    public W paddingBottom(int p) { return self(); }
    public W coverChildren() { return self(); }
    public W coverChildrenWidth() { return self(); }
    public W background(IDrawable... d) { background = d; return self(); }
    public W hoverBackground(IDrawable... d) { hoverBackground = d; return self(); }
    public W overlay(IDrawable... d) { overlay = d; return self(); }
    public W tooltipDynamic(Consumer<List<Component>> builder) { tooltip = builder; return self(); }

    /** Host: the tooltip lines as built right now. */
    public List<Component> tooltip() {
        List<Component> lines = new ArrayList<>();
        if (tooltip != null) tooltip.accept(lines);
        return lines;
    }
    /** Host: the text of the first text overlay, or null. */
    public String overlayText() {
        for (IDrawable d : overlay) if (d instanceof Text t) return t.getString();
        return null;
    }
}
