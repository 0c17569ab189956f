/*
 * Shows short toasts on the application context BaseApplication.instance, so callers need no
 * activity, from a string resource or text.
 */
package unnamed;

import android.widget.Toast;

/**
 * Short toasts from anywhere.
 */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void show(int resId) {
        Toast.makeText(BaseApplication.instance, resId, Toast.LENGTH_SHORT).show();
    }

    public static void show(CharSequence text) {
        Toast.makeText(BaseApplication.instance, text, Toast.LENGTH_SHORT).show();
    }
}
