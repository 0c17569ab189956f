package unnamed;

import android.view.View;

/**
 * Opens the biometric prompt as soon as the password screen shows its fingerprint icon.
 */
public final class ShowIconRunnable implements Runnable {
    public final int kind;
    public final View view;

    public ShowIconRunnable(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        if (view.isAttachedToWindow()) {
            view.performClick();
        }
    }
}
