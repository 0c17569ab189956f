/*
 * Listener lifecycle hooks. onChange delegates to onUpdate by default, so implementers can
 * override only onUpdate.
 */
package unnamed;

public interface ListenerCallbacks {
    void onAttach(Observer listener);
    void onDetach();
    default void onChange(Observer listener) { onUpdate(listener); }
    void onUpdate(Observer listener);
    void onClear();
    void onRemove(Observer listener);
}
