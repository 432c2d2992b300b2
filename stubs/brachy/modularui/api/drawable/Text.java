// Stand-in for ModularUI's text key: keeps a Supplier<Component> that is read each time.
package brachy.modularui.api.drawable;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;

public class Text implements IDrawable {
    private final Supplier<Component> text;
    public float scale = 1;
    private Text(Supplier<Component> text) { this.text = text; }
    public static Text str(String s) { return new Text(() -> Component.literal(s)); }
    public static Text dynamic(Supplier<Component> s) { return new Text(s); }
    public Text scale(float scale) { this.scale = scale; return this; }
    public Component get() { return text.get(); }
    public String getString() { return get().getString(); }
}
