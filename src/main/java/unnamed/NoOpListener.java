/*
 * Callback implementation whose onDone returns at once with no effect.
 */
package unnamed;

public final class NoOpListener implements Callback {

    @Override
    public final void onDone() {
    }

}
