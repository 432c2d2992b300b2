// Stand-in for ModularUI's ToggleButton: clicking flips a boolean value.
package brachy.modularui.widgets;
import brachy.modularui.api.drawable.*;
import brachy.modularui.api.value.*;
import brachy.modularui.value.sync.*;
public class ToggleButton extends Widget<ToggleButton> {
    private IBoolValue value;
    public ToggleButton value(IBoolValue v) { value = v; return this; }
    /**
     * The on and off drawables given here are ignored, while the ModularUI toggle button stores
     * them and draws the one matching its state.
     */
    public ToggleButton background(boolean on, IDrawable... d) { return this; }
    public ToggleButton hoverBackground(boolean on, IDrawable... d) { return this; }
    public ToggleButton overlay(boolean on, IDrawable... d) { return this; }
    public boolean isValue() { return value.getBoolValue(); }
    // Host: a left click flips the value.
    public void click() { value.setBoolValue(!isValue()); }
    @Override public ValueSyncHandler<?> getSyncHandler() { return value instanceof ValueSyncHandler<?> s ? s : null; }
}
