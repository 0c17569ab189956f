/*
 * Builds, once when the class loads, a lookup from theme colour attribute ids to the
 * MaterialDynamicColors roles that resolve them. A caller holding a DynamicScheme can look an
 * attribute up here and ask the DynamicColor for its ARGB value. Every entry comes from the one
 * shared ColorRoles instance, so all lookups use the same role objects.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.HashMap;

import app.dalsatix.passstore.R;

/**
 * The Material 3 colour roles that custom and transparent palettes give the theme's colour
 * attributes, read from a tonal scheme built from the palette's seed.
 */
public final class SchemeColors {
    public static final ColorRoles colors = new ColorRoles();
    /**
     * Keyed by R.attr id, and each value is a role rather than a colour, so the same map serves
     * any seed and any light or dark scheme it is resolved against. An attribute that is not
     * listed gives null from get.
     */
    public static final HashMap<Integer, DynamicColor> attrColors = new HashMap<>();

    static {
        // All 27 entries come from this one instance, and the puts run on first use of the class,
        // before any code can read the map.
        MaterialDynamicColors roles = colors.roles;
        attrColors.put(R.attr.colorOnBackground, roles.onBackground());
        attrColors.put(R.attr.colorPrimary, roles.primary());
        attrColors.put(R.attr.colorPrimaryInverse, roles.inversePrimary());
        attrColors.put(R.attr.colorPrimaryContainer, roles.primaryContainer());
        attrColors.put(R.attr.colorOnPrimary, roles.onPrimary());
        attrColors.put(R.attr.colorOnPrimaryContainer, roles.onPrimaryContainer());
        attrColors.put(R.attr.colorSecondary, roles.secondary());
        attrColors.put(R.attr.colorSecondaryContainer, roles.secondaryContainer());
        attrColors.put(R.attr.colorOnSecondary, roles.onSecondary());
        attrColors.put(R.attr.colorOnSecondaryContainer, roles.onSecondaryContainer());
        attrColors.put(R.attr.colorTertiary, roles.tertiary());
        attrColors.put(R.attr.colorTertiaryContainer, roles.tertiaryContainer());
        attrColors.put(R.attr.colorOnTertiary, roles.onTertiary());
        attrColors.put(R.attr.colorOnTertiaryContainer, roles.onTertiaryContainer());
        attrColors.put(R.attr.colorSurface, roles.surface());
        attrColors.put(R.attr.colorSurfaceVariant, roles.surfaceVariant());
        attrColors.put(R.attr.colorOnSurface, roles.onSurface());
        attrColors.put(R.attr.colorOnSurfaceVariant, roles.onSurfaceVariant());
        // The attribute names put Inverse last while the library methods put it first; the pairing
        // stays surface to surface and on-surface to on-surface.
        attrColors.put(R.attr.colorSurfaceInverse, roles.inverseSurface());
        attrColors.put(R.attr.colorOnSurfaceInverse, roles.inverseOnSurface());
        attrColors.put(R.attr.colorSurfaceContainerHigh, roles.surfaceContainerHigh());
        attrColors.put(R.attr.colorSurfaceContainer, roles.surfaceContainer());
        attrColors.put(R.attr.colorSurfaceContainerLow, roles.surfaceContainerLow());
        attrColors.put(R.attr.colorError, roles.error());
        attrColors.put(R.attr.colorOnError, roles.onError());
        attrColors.put(R.attr.colorErrorContainer, roles.errorContainer());
        attrColors.put(R.attr.colorOnErrorContainer, roles.onErrorContainer());
    }

    /**
     * Only static members are used, so the class is never instantiated.
     */
    private SchemeColors() {
    }
}
