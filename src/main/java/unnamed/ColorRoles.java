package unnamed;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.MaterialDynamicColors;

/**
 * The Material 3 colour roles; the accent is the primary role of a scheme built from the accent
 * seed.
 */
public final class ColorRoles {
    public final MaterialDynamicColors roles = new MaterialDynamicColors();

    public DynamicColor accentRole() {
        return roles.primary();
    }
}
