// Stand-in for ModularUI's text key: a Supplier<Component> read each time.
package brachy.modularui.api.drawable;
import java.util.function.*;
import net.minecraft.network.chat.*;
public class Text implements IDrawable {
    private final Supplier<Component> text;
    private Text(Supplier<Component> text) { this.text = text; }
    public static Text str(String s) { return new Text(() -> Component.literal(s)); }
    public static Text dynamic(Supplier<Component> s) { return new Text(s); }
    /**
     * ModularUI applies this scale when drawing; here it is ignored.
     */
    public Text scale(float scale) { return this; }
    public String getString() { return text.get().getString(); }
}
