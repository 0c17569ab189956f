/*
 * Supplies dark-mode colors inside a composition. apply resolves a row of dark custom color tokens
 * through Combiners.resolveColor and saves the primary text, card background and card container
 * results in static AppColors fields. buildColorScheme resolves the dark md theme tokens in a
 * fixed order and passes them, by position, to ColorSchemes.of to build the returned
 * AppColorScheme. Each method opens a group with its own fixed key and ends with
 * recordChanges(false), and every resolve receives that same composer.
 */
package unnamed;

public class SettingsCodec extends ColorProvider {

    @Override
    public void apply(UiComposer composerImpl) {
        // Each resolve below receives the composer while this group is open. Adding, removing or
        // reordering resolves changes the sequence of calls the composer sees.
        composerImpl.startGroup(-14299720);
        LocalKey localSettings = CompositionLocals.localSettings;
        AppColors appColors = AppColors.current;
        ThemeColors.instance.getClass();
        Combiners.resolveColor(ThemeColors.customBackgroundDark, composerImpl);
        appColors.getClass();
        Timestamp.instance.getClass();
        Combiners.resolveColor(ThemeColors.customBackgroundSecondaryDark, composerImpl);
        Combiners.resolveColor(ThemeColors.customBackgroundTertiaryDark, composerImpl);
        // These static fields are overwritten on every call, so the last apply to run determines
        // their values.
        AppColors.primaryText = Combiners.resolveColor(ThemeColors.textColorPrimaryDark, composerImpl);
        Combiners.resolveColor(ThemeColors.textColorPrimaryDarkPure, composerImpl);
        Combiners.resolveColor(ThemeColors.textColorTertiaryDark, composerImpl);
        Combiners.resolveColor(ThemeColors.dividerColorDark, composerImpl);
        long tweetMediaBackgroundColor = Combiners.resolveColor(ThemeColors.statusImageBackgroundDark, composerImpl);
        new ColorValue(tweetMediaBackgroundColor);
        Combiners.resolveColor(ThemeColors.statusRetweetedBackgroundDark, composerImpl);
        Combiners.resolveColor(ThemeColors.statusRetweetedBackgroundSecondaryDark, composerImpl);
        Combiners.resolveColor(ThemeColors.statusQuotedBackgroundDark, composerImpl);
        Combiners.resolveColor(ThemeColors.statusQuotedBackgroundSecondaryDark, composerImpl);
        // surface takes the card background color and outline takes the card container color, not
        // the theme's surface and outline tokens.
        AppColors.surface = Combiners.resolveColor(ThemeColors.cardBackgroundDark, composerImpl);
        AppColors.outline = Combiners.resolveColor(ThemeColors.cardBackgroundContainerDark, composerImpl);
        Combiners.resolveColor(ThemeColors.cardBackgroundSecondaryDark, composerImpl);
        // Reached on every path after all resolves, matching the startGroup at the top of the
        // method.
        composerImpl.recordChanges(false);
    }

    @Override
    public AppColorScheme buildColorScheme(UiComposer composerImpl) {

        // Locals are resolved first, then the remaining tokens inside the argument list, because
        // Java evaluates arguments left to right. That is the order of calls the composer sees.
        composerImpl.startGroup(-1690600784);
        LocalKey localSettings = CompositionLocals.localSettings;
        ThemeColors.instance.getClass();
        // Every resolve returns a long, the type ColorSchemes.of takes for each color slot.
        long primary = Combiners.resolveColor(ThemeColors.mdThemeDarkPrimary, composerImpl);
        long onPrimary = Combiners.resolveColor(ThemeColors.mdThemeDarkOnPrimary, composerImpl);
        long primaryContainer = Combiners.resolveColor(ThemeColors.mdThemeDarkPrimaryContainer, composerImpl);
        long onPrimaryContainer = Combiners.resolveColor(ThemeColors.mdThemeDarkOnPrimaryContainer, composerImpl);
        long inversePrimary = Combiners.resolveColor(ThemeColors.mdThemeDarkInversePrimary, composerImpl);
        long secondary = Combiners.resolveColor(ThemeColors.mdThemeDarkSecondary, composerImpl);
        long onSecondary = Combiners.resolveColor(ThemeColors.mdThemeDarkOnSecondary, composerImpl);
        long secondaryContainer = Combiners.resolveColor(ThemeColors.mdThemeDarkSecondaryContainer, composerImpl);
        long onSecondaryContainer = Combiners.resolveColor(ThemeColors.mdThemeDarkOnSecondaryContainer, composerImpl);
        long tertiary = Combiners.resolveColor(ThemeColors.mdThemeDarkTertiary, composerImpl);
        long onTertiary = Combiners.resolveColor(ThemeColors.mdThemeDarkOnTertiary, composerImpl);
        long tertiaryContainer = Combiners.resolveColor(ThemeColors.mdThemeDarkTertiaryContainer, composerImpl);
        long onTertiaryContainer = Combiners.resolveColor(ThemeColors.mdThemeDarkOnTertiaryContainer, composerImpl);
        long background = Combiners.resolveColor(ThemeColors.mdThemeDarkBackground, composerImpl);
        long onBackground = Combiners.resolveColor(ThemeColors.mdThemeDarkOnBackground, composerImpl);
        long surface = Combiners.resolveColor(ThemeColors.mdThemeDarkSurface, composerImpl);
        long onSurface = Combiners.resolveColor(ThemeColors.mdThemeDarkOnSurface, composerImpl);
        long surfaceVariant = Combiners.resolveColor(ThemeColors.mdThemeDarkSurfaceVariant, composerImpl);
        long onSurfaceVariant = Combiners.resolveColor(ThemeColors.mdThemeDarkOnSurfaceVariant, composerImpl);
        long error = Combiners.resolveColor(ThemeColors.mdThemeDarkError, composerImpl);
        long errorContainer = Combiners.resolveColor(ThemeColors.mdThemeDarkErrorContainer, composerImpl);
        long onErrorContainer = Combiners.resolveColor(ThemeColors.mdThemeDarkOnErrorContainer, composerImpl);
        long onError = Combiners.resolveColor(ThemeColors.mdThemeDarkOnError, composerImpl);
        long inverseSurface = Combiners.resolveColor(ThemeColors.mdThemeDarkInverseSurface, composerImpl);
        long inverseOnSurface = Combiners.resolveColor(ThemeColors.mdThemeDarkInverseOnSurface, composerImpl);
        long outline = Combiners.resolveColor(ThemeColors.mdThemeDarkOutline, composerImpl);
        long outlineVariant = Combiners.resolveColor(ThemeColors.mdThemeDarkOutlineVariant, composerImpl);
        // The scrim token is held in a local because it is resolved twice: once right after
        // outlineVariant and again after the last surface container.
        ColorToken scrim2 = ThemeColors.mdThemeDarkScrim;
        // Arguments are positional and unnamed, so each value must stay in its slot. The literal
        // 0L sits between onSurfaceVariant and error, and error is followed by errorContainer,
        // onErrorContainer and then onError. Inserting or dropping one argument shifts every later
        // slot.
        AppColorScheme colorScheme = ColorSchemes.of(
                primary,
                onPrimary,
                primaryContainer,
                onPrimaryContainer,
                inversePrimary,
                secondary,
                onSecondary,
                secondaryContainer,
                onSecondaryContainer,
                tertiary,
                onTertiary,
                tertiaryContainer,
                onTertiaryContainer,
                background,
                onBackground,
                surface,
                onSurface,
                surfaceVariant,
                onSurfaceVariant,
                0L,
                error,
                errorContainer,
                onErrorContainer,
                onError,
                inverseSurface,
                inverseOnSurface,
                outline,
                outlineVariant,
                Combiners.resolveColor(scrim2, composerImpl),
                Combiners.resolveColor(ThemeColors.mdThemeDarkSurfaceBright, composerImpl),
                Combiners.resolveColor(ThemeColors.mdThemeDarkSurfaceContainer, composerImpl),
                Combiners.resolveColor(ThemeColors.mdThemeDarkSurfaceContainerLowest, composerImpl),
                Combiners.resolveColor(ThemeColors.mdThemeDarkSurfaceContainerLow, composerImpl),
                Combiners.resolveColor(ThemeColors.mdThemeDarkSurfaceContainerHighest, composerImpl),
                Combiners.resolveColor(ThemeColors.mdThemeDarkSurfaceContainerHigh, composerImpl),
                Combiners.resolveColor(scrim2, composerImpl),
                Combiners.resolveColor(ThemeColors.mdThemeDarkPrimaryFixed, composerImpl),
                Combiners.resolveColor(ThemeColors.mdThemeDarkPrimaryFixedDim, composerImpl),
                Combiners.resolveColor(ThemeColors.mdThemeDarkOnPrimaryFixed, composerImpl),
                Combiners.resolveColor(ThemeColors.mdThemeDarkOnPrimaryFixedVariant, composerImpl),
                Combiners.resolveColor(ThemeColors.mdThemeDarkSecondaryFixed, composerImpl),
                Combiners.resolveColor(ThemeColors.mdThemeDarkSecondaryFixedDim, composerImpl),
                Combiners.resolveColor(ThemeColors.mdThemeDarkOnSecondaryFixed, composerImpl),
                Combiners.resolveColor(ThemeColors.mdThemeDarkOnSecondaryFixedVariant, composerImpl),
                Combiners.resolveColor(ThemeColors.mdThemeDarkTertiaryFixed, composerImpl),
                Combiners.resolveColor(ThemeColors.mdThemeDarkTertiaryFixedDim, composerImpl),
                Combiners.resolveColor(ThemeColors.mdThemeDarkOnTertiaryFixed, composerImpl),
                Combiners.resolveColor(ThemeColors.mdThemeDarkOnTertiaryFixedVariant, composerImpl),
                0x80000,
                0
        );
        // Closes the group the same way apply does before returning the built scheme.
        composerImpl.recordChanges(false);
        return colorScheme;
    }
}
