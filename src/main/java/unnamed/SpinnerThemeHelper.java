/*
 * Sets a ThemedSpinnerAdapter's drop-down theme, skipping the call when Objects.equals finds the
 * current theme already matches, both-null included.
 */
package unnamed;

import android.content.res.Resources;
import android.widget.ThemedSpinnerAdapter;

import java.util.Objects;

public final class SpinnerThemeHelper {
    private SpinnerThemeHelper() {
    }

    public static void setDropDownTheme(ThemedSpinnerAdapter adapter, Resources.Theme theme) {
        if (!Objects.equals(adapter.getDropDownViewTheme(), theme)) {
            adapter.setDropDownViewTheme(theme);
        }
    }
}
