/*
 * Resolves the dark pure theme's color entries through Combiners.resolve against a Composer and
 * turns them into palette values. saveColors resolves the background, text, divider, status and
 * card entries and stores three of the results in static ColorPalette fields, so it writes shared
 * state that any later reader of ColorPalette sees. createColors resolves every Material-style
 * entry into a long and passes them all, in a fixed argument order, to ColorSchemes.create to
 * build one ColorScheme. Both methods wrap their resolve calls in a startGroup/endGroup pair on
 * the same composer.
 */
package unnamed;

public class ColorSchemeProvider extends SettingsCodec {
    /**
     * Writes ColorPalette.textPrimary, cardBackground and cardBackgroundContainer from the
     * resolved dark pure entries. No other resolve result here is stored, so this method sets only
     * those three ColorPalette fields.
     */
    @Override
    public final void saveColors(Composer composer) {
        // The group opened here is closed by the endGroup at the end of the method. Any early
        // return added between the two would leave the group open on the composer.
        composer.startGroup(-25291720);
        ThemeLocal themeLocals = ThemeLocals.INSTANCE;
        ColorPalette colorPalette = ColorPalette.Default;
        // getClass() keeps no result. Its effect is to throw NullPointerException if
        // ThemeColors.instance is null, before any color is resolved.
        ThemeColors.instance.getClass();
        Combiners.resolve(ThemeColors.customBackgroundDarkPure, composer);
        // Same null check as above, applied to the local palette and to ColorConstants.INSTANCE.
        colorPalette.getClass();
        ColorConstants.INSTANCE.getClass();
        Combiners.resolve(ThemeColors.customBackgroundSecondaryDarkPure, composer);
        Combiners.resolve(ThemeColors.customBackgroundTertiaryDarkPure, composer);
        // ColorPalette fields are static, so this assignment replaces the value for every user of
        // ColorPalette, not just for this provider.
        ColorPalette.textPrimary = Combiners.resolve(ThemeColors.textColorPrimaryDarkPure, composer);
        Combiners.resolve(ThemeColors.textColorSecondaryDarkPure, composer);
        Combiners.resolve(ThemeColors.textColorTertiaryDarkPure, composer);
        Combiners.resolve(ThemeColors.dividerColorDarkPure, composer);
        long imageBackground = Combiners.resolve(ThemeColors.statusImageBackgroundDarkPure, composer);
        new ColorValue(imageBackground);
        Combiners.resolve(ThemeColors.statusBackgroundDarkPure, composer);
        Combiners.resolve(ThemeColors.statusBackgroundSecondaryDarkPure, composer);
        Combiners.resolve(ThemeColors.statusRetweetedBackgroundDarkPure, composer);
        Combiners.resolve(ThemeColors.statusRetweetedBackgroundSecondaryDarkPure, composer);
        // The two card fields come from separate entries; cardBackgroundContainer is not derived
        // from cardBackground.
        ColorPalette.cardBackground = Combiners.resolve(ThemeColors.cardBackgroundDarkPure, composer);
        ColorPalette.cardBackgroundContainer = Combiners.resolve(ThemeColors.cardBackgroundContainerDarkPure, composer);
        Combiners.resolve(ThemeColors.cardBackgroundSecondaryDarkPure, composer);
        composer.endGroup(false);
    }

    /**
     * Builds a ColorScheme from the resolved dark pure entries inside its own group. Nothing is
     * kept in this class between calls, so each call resolves every entry again.
     */
    @Override
    public final ColorScheme createColors(Composer $composer) {
        $composer.startGroup(1383287088);
        ThemeLocal themeLocals = ThemeLocals.INSTANCE;
        ThemeColors.instance.getClass();
        // Each entry is resolved to a long in the same order as the argument list of
        // ColorSchemes.create below, which keeps the mapping easy to check against it.
        long primaryResolved = Combiners.resolve(ThemeColors.mdThemeDarkPurePrimary, $composer);
        long onPrimaryResolved = Combiners.resolve(ThemeColors.mdThemeDarkPureOnPrimary, $composer);
        long primaryContainerResolved = Combiners.resolve(ThemeColors.mdThemeDarkPurePrimaryContainer, $composer);
        long onPrimaryContainerResolved = Combiners.resolve(ThemeColors.mdThemeDarkPureOnPrimaryContainer, $composer);
        long inversePrimaryResolved = Combiners.resolve(ThemeColors.mdThemeDarkPureInversePrimary, $composer);
        long secondaryResolved = Combiners.resolve(ThemeColors.mdThemeDarkPureSecondary, $composer);
        long onSecondaryResolved = Combiners.resolve(ThemeColors.mdThemeDarkPureOnSecondary, $composer);
        long secondaryContainerResolved = Combiners.resolve(ThemeColors.mdThemeDarkPureSecondaryContainer, $composer);
        long onSecondaryContainerResolved = Combiners.resolve(ThemeColors.mdThemeDarkPureOnSecondaryContainer, $composer);
        long tertiaryResolved = Combiners.resolve(ThemeColors.mdThemeDarkPureTertiary, $composer);
        long onTertiaryResolved = Combiners.resolve(ThemeColors.mdThemeDarkPureOnTertiary, $composer);
        long tertiaryContainerResolved = Combiners.resolve(ThemeColors.mdThemeDarkPureTertiaryContainer, $composer);
        long onTertiaryContainerResolved = Combiners.resolve(ThemeColors.mdThemeDarkPureOnTertiaryContainer, $composer);
        long backgroundResolved = Combiners.resolve(ThemeColors.mdThemeDarkPureBackground, $composer);
        long onBackgroundResolved = Combiners.resolve(ThemeColors.mdThemeDarkPureOnBackground, $composer);
        long surfaceResolved = Combiners.resolve(ThemeColors.mdThemeDarkPureSurface, $composer);
        long onSurfaceResolved = Combiners.resolve(ThemeColors.mdThemeDarkPureOnSurface, $composer);
        long surfaceVariantResolved = Combiners.resolve(ThemeColors.mdThemeDarkPureSurfaceVariant, $composer);
        long onSurfaceVariantResolved = Combiners.resolve(ThemeColors.mdThemeDarkPureOnSurfaceVariant, $composer);
        long inverseSurfaceResolved = Combiners.resolve(ThemeColors.mdThemeDarkPureInverseSurface, $composer);
        long inverseOnSurfaceResolved = Combiners.resolve(ThemeColors.mdThemeDarkPureInverseOnSurface, $composer);
        long errorResolved = Combiners.resolve(ThemeColors.mdThemeDarkPureError, $composer);
        long onErrorResolved = Combiners.resolve(ThemeColors.mdThemeDarkPureOnError, $composer);
        long errorContainerResolved = Combiners.resolve(ThemeColors.mdThemeDarkPureErrorContainer, $composer);
        long onErrorContainerResolved = Combiners.resolve(ThemeColors.mdThemeDarkPureOnErrorContainer, $composer);
        long outlineResolved = Combiners.resolve(ThemeColors.mdThemeDarkPureOutline, $composer);
        long outlineVariantResolved = Combiners.resolve(ThemeColors.mdThemeDarkPureOutlineVariant, $composer);
        // The scrim entry is kept in a local because it is resolved twice: once for scrimResolved
        // and again for surfaceDimResolved.
        GradientParser scrim = ThemeColors.mdThemeDarkPureScrim;
        long scrimResolved = Combiners.resolve(scrim, $composer);
        long surfaceBrightResolved = Combiners.resolve(ThemeColors.mdThemeDarkPureSurfaceBright, $composer);
        long surfaceContainerResolved = Combiners.resolve(ThemeColors.mdThemeDarkPureSurfaceContainer, $composer);
        long surfaceContainerHighResolved = Combiners.resolve(ThemeColors.mdThemeDarkPureSurfaceContainerHigh, $composer);
        long surfaceContainerHighestDarkPureResolved = Combiners.resolve(ThemeColors.mdThemeDarkPureSurfaceContainerHighest, $composer);
        long surfaceContainerLowResolved = Combiners.resolve(ThemeColors.mdThemeDarkPureSurfaceContainerLow, $composer);
        long surfaceContainerLowestResolved = Combiners.resolve(ThemeColors.mdThemeDarkPureSurfaceContainerLowest, $composer);
        long surfaceDimResolved = Combiners.resolve(scrim, $composer);
        long primaryFixedResolved = Combiners.resolve(ThemeColors.mdThemeDarkPurePrimaryFixed, $composer);
        long primaryFixedDimResolved = Combiners.resolve(ThemeColors.mdThemeDarkPurePrimaryFixedDim, $composer);
        long onPrimaryFixedResolved = Combiners.resolve(ThemeColors.mdThemeDarkPureOnPrimaryFixed, $composer);
        long onPrimaryFixedVariantResolved = Combiners.resolve(ThemeColors.mdThemeDarkPureOnPrimaryFixedVariant, $composer);
        long secondaryFixedResolved = Combiners.resolve(ThemeColors.mdThemeDarkPureSecondaryFixed, $composer);
        long secondaryFixedDimResolved = Combiners.resolve(ThemeColors.mdThemeDarkPureSecondaryFixedDim, $composer);
        long onSecondaryFixedResolved = Combiners.resolve(ThemeColors.mdThemeDarkPureOnSecondaryFixed, $composer);
        long onSecondaryFixedVariantResolved = Combiners.resolve(ThemeColors.mdThemeDarkPureOnSecondaryFixedVariant, $composer);
        long tertiaryFixedResolved = Combiners.resolve(ThemeColors.mdThemeDarkPureTertiaryFixed, $composer);
        long tertiaryFixedDimResolved = Combiners.resolve(ThemeColors.mdThemeDarkPureTertiaryFixedDim, $composer);
        long onTertiaryFixedResolved = Combiners.resolve(ThemeColors.mdThemeDarkPureOnTertiaryFixed, $composer);
        long onTertiaryFixedVariantResolved = Combiners.resolve(ThemeColors.mdThemeDarkPureOnTertiaryFixedVariant, $composer);
        // Every argument is a plain long, so swapping two positions still compiles and silently
        // gives a color to the wrong role. The literal 0L and the two trailing ints are passed as
        // given, not resolved from ThemeColors.
        ColorScheme result = ColorSchemes.create(primaryResolved, onPrimaryResolved, primaryContainerResolved,
                onPrimaryContainerResolved, inversePrimaryResolved, secondaryResolved, onSecondaryResolved,
                secondaryContainerResolved, onSecondaryContainerResolved, tertiaryResolved, onTertiaryResolved,
                tertiaryContainerResolved, onTertiaryContainerResolved, backgroundResolved, onBackgroundResolved,
                surfaceResolved, onSurfaceResolved, surfaceVariantResolved, onSurfaceVariantResolved, 0L,
                inverseSurfaceResolved, inverseOnSurfaceResolved, errorResolved, onErrorResolved, errorContainerResolved,
                onErrorContainerResolved, outlineResolved, outlineVariantResolved, scrimResolved, surfaceBrightResolved,
                surfaceContainerResolved, surfaceContainerHighResolved, surfaceContainerHighestDarkPureResolved,
                surfaceContainerLowResolved, surfaceContainerLowestResolved, surfaceDimResolved, primaryFixedResolved,
                primaryFixedDimResolved, onPrimaryFixedResolved, onPrimaryFixedVariantResolved, secondaryFixedResolved,
                secondaryFixedDimResolved, onSecondaryFixedResolved, onSecondaryFixedVariantResolved, tertiaryFixedResolved,
                tertiaryFixedDimResolved, onTertiaryFixedResolved, onTertiaryFixedVariantResolved, 524288, 0);
        $composer.endGroup(false);
        return result;
    }
}
