// Stand-in for ModularUI's SliderWidget: an int value within bounds, snapped to the stopper step.
package brachy.modularui.widgets;

import brachy.modularui.api.drawable.IDrawable;
import brachy.modularui.api.value.IIntValue;
import brachy.modularui.value.sync.ValueSyncHandler;

public class SliderWidget extends Widget<SliderWidget> {
    private IIntValue value;
    public double min, max = 1, stopper;
    public IDrawable sliderTexture, stopperTexture;
    public SliderWidget value(IIntValue v) { value = v; return this; }
    public SliderWidget bounds(double min, double max) { this.min = min; this.max = max; return this; }
    public SliderWidget stopper(double step) { stopper = step; return this; }
    public SliderWidget sliderTexture(IDrawable d) { sliderTexture = d; return this; }
    public SliderWidget stopperTexture(IDrawable d) { stopperTexture = d; return this; }
    public int getValue() { return value.getIntValue(); }
    /** Host: drag the slider to a value (clamped, snapped to the stopper step). */
    public void setValue(double v) {
        v = Math.max(min, Math.min(max, v));
        if (stopper > 0) v = min + Math.round((v - min) / stopper) * stopper;
        value.setIntValue((int) Math.round(v));
    }
    @Override public ValueSyncHandler<?> getSyncHandler() { return value instanceof ValueSyncHandler<?> s ? s : null; }
}
