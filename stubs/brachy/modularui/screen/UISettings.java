// Stand-in for ModularUI's UISettings (no settings are read by the project).
package brachy.modularui.screen;
public class UISettings {
}
