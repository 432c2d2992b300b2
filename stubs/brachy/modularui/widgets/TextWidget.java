// Stand-in for ModularUI's TextWidget: shows a Text.
package brachy.modularui.widgets;
import brachy.modularui.api.drawable.*;
public class TextWidget<W extends TextWidget<W>> extends Widget<W> {
    private final Text text;
    public TextWidget(Text text) { this.text = text; }
    public W scale(float s) { return self(); }
    public String getText() { return text.getString(); }
}
