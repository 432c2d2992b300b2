// Stand-in for ModularUI's IPanelHandler: opens and closes a (sub) panel.
package brachy.modularui.api;
public interface IPanelHandler {
    void openPanel();
    void closePanel();
    boolean isPanelOpen();
}
