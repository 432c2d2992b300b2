// Stand-in for ModularUI's Alignment.
package brachy.modularui.utils;
public class Alignment {
    public enum CrossAxis { START, CENTER, END }
}
