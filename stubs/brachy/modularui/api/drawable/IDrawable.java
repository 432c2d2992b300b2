// Stand-in for ModularUI's IDrawable: something a widget shows (never drawn).
package brachy.modularui.api.drawable;
public interface IDrawable {}
