package unnamed;

import toolkit.ui.theme.ThemeColorResolver;
import toolkit.ui.theme.ThemeManager;
import toolkit.ui.theme.ThemeManager2;

import app.dalsatix.passstore.MainApplication;

/**
 * Start-up work that the first screen needs: the theme state, built from the theme settings.
 */
public final class StartupInitializer {
    public StartupInitializer() {
        MainApplication application = (MainApplication) AppContext.application;
        ThemeManager2.themeState = new ThemeState();
        ThemeManager theme = new ThemeManager();
        ThemeManager2.appliedTheme = theme;
        theme.dynamicTheme = new ThemeColorResolver(application) {
        };
        theme.updateTheme(true, application.getResources().getConfiguration());
    }
}
