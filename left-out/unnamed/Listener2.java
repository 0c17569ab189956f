/*
 * Callback interface that receives one ListenerEvent per onEvent call.
 */
package unnamed;

public interface Listener2 {
    void onEvent(ListenerEvent event);
}
