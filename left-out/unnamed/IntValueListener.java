/*
 * Value callback that ignores every int change it receives.
 */
package unnamed;

public final class IntValueListener implements ValueCallback {

    @Override
    public final void onValueChanged(int value) {}
}
