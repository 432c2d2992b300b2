// Stand-in for ModularUI's SliderWidget: an int value, snapped to the stopper step.
package brachy.modularui.widgets;
import brachy.modularui.api.drawable.*;
import brachy.modularui.api.value.*;
import brachy.modularui.value.sync.*;
public class SliderWidget extends Widget<SliderWidget> {
    private IIntValue value;
    private double min, max = 1, stopper;
    public SliderWidget value(IIntValue v) { value = v; return this; }
    public SliderWidget bounds(double min, double max) { this.min = min; this.max = max; return this; }
    public SliderWidget stopper(double step) { stopper = step; return this; }
    public SliderWidget sliderTexture(IDrawable d) { return this; }
    public SliderWidget stopperTexture(IDrawable d) { return this; }
    public int getValue() { return value.getIntValue(); }
    // Host: drag the slider to a value (clamped, snapped to the stopper step).
    public void setValue(double v) {
        v = Math.max(min, Math.min(max, v));
        if (stopper > 0) v = min + Math.round((v - min) / stopper) * stopper;
        value.setIntValue((int) Math.round(v));
    }
    @Override public ValueSyncHandler<?> getSyncHandler() { return value instanceof ValueSyncHandler<?> s ? s : null; }
}
