// Stand-in for ModularUI's TextWidget: shows a Text; the host reads its current string.
package brachy.modularui.widgets;

import brachy.modularui.api.drawable.Text;

public class TextWidget<W extends TextWidget<W>> extends Widget<W> {
    public final Text text;
    public float scale = 1;
    public TextWidget(Text text) { this.text = text; }
    public W scale(float s) { scale = s; return self(); }
    public String getText() { return text.getString(); }
}
