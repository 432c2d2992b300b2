// Stand-in for ModularUI's ToggleButton: a button over a boolean value; clicking flips it.
package brachy.modularui.widgets;

import brachy.modularui.api.drawable.IDrawable;
import brachy.modularui.api.value.IBoolValue;
import brachy.modularui.value.sync.ValueSyncHandler;

public class ToggleButton extends Widget<ToggleButton> {
    private IBoolValue value;
    public final IDrawable[][] backgrounds = new IDrawable[2][], hoverBackgrounds = new IDrawable[2][], overlays = new IDrawable[2][];
    public ToggleButton value(IBoolValue v) { value = v; return this; }
    public ToggleButton background(boolean on, IDrawable... d) { backgrounds[on ? 1 : 0] = d; return this; }
    public ToggleButton hoverBackground(boolean on, IDrawable... d) { hoverBackgrounds[on ? 1 : 0] = d; return this; }
    public ToggleButton overlay(boolean on, IDrawable... d) { overlays[on ? 1 : 0] = d; return this; }
    public boolean isValue() { return value.getBoolValue(); }
    /** Host: a left click flips the value. */
    public void click() { value.setBoolValue(!value.getBoolValue()); }
    @Override public ValueSyncHandler<?> getSyncHandler() { return value instanceof ValueSyncHandler<?> s ? s : null; }
}
