// Stand-in for ModularUI's int value.
package brachy.modularui.api.value;
public interface IIntValue {
    int getIntValue();
    void setIntValue(int value);
}
