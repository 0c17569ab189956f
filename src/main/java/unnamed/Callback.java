/*
 * Listener with a single no-argument completion callback, onDone.
 */
package unnamed;

public interface Callback
{
    void onDone();
}
