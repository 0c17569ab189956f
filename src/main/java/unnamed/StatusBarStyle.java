package unnamed;

import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Light or dark status bar icons.
 */
public final class StatusBarStyle {
    /**
     * light asks for dark icons (for a light bar), false for light icons.
     */
    public void apply(Window window, boolean light) {
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }
}
