// Stand-in for ModularUI's boolean value.
package brachy.modularui.api.value;
public interface IBoolValue {
    boolean getBoolValue();
    void setBoolValue(boolean value);
}
