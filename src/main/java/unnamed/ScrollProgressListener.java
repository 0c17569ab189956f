/*
 * Receives a position change and whether the user caused it.
 */
package unnamed;

public interface ScrollProgressListener {
    void onProgressChanged(float position, boolean fromUser);
}
