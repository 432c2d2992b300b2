// Stand-in for ModularUI's IDrawable: something a widget shows (kept, never drawn).
package brachy.modularui.api.drawable;

public interface IDrawable {
}
