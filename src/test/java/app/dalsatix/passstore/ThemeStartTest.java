/*
 * Checks that choosing the dark theme in the display settings is saved and changes the password
 * screen's login button colour once the app restarts. The light colour is read on the first
 * password screen and the dark one after the restart, and the two must differ. The static theme
 * settings are cleared before and after the test, so no theme from another test carries over.
 */
package app.dalsatix.passstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.dalsatix.passstore.model.database.table.AccountEntity;
import app.dalsatix.passstore.module.password.PwdActivity;
import app.dalsatix.passstore.start.Player;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import toolkit.ui.theme.ThemeManager;
import toolkit.ui.theme.ThemeManager2;
import toolkit.ui.theme.widget.CustomThemeButton;

import unnamed.AccountStateHolder;
import unnamed.DatabaseProvider;
import unnamed.KeyStoreHolder;
import unnamed.PrefsManager;

/**
 * The theme chosen in the display settings reaches the themed views: the password screen's
 * button takes the new theme's colours at the next start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "unnamed")
public class ThemeStartTest {
    private final ByteArrayOutputStream screen = new ByteArrayOutputStream();
    private Player player;

    @Before
    public void freshInstall() {
        DatabaseProvider.currentDatabase = null;
        PrefsManager.instance = null;
        // Cleared so that no theme set by an earlier test is still in place.
        ThemeManager2.currentSettings = null;
        AccountStateHolder.accountState.account = new AccountEntity();
        KeyStoreHolder.INSTANCE.clearKey();
        player = new Player(new PrintStream(screen, true), new File("target/theme-start-test"));
    }

    @After
    public void lightAgain() {
        // Cleared again so the dark theme chosen here does not reach tests run later in the same
        // JVM.
        ThemeManager2.currentSettings = null;
    }

    private int loginTextColor() {
        // The login button is a CustomThemeButton; its current text colour is what the theme
        // changes.
        return ((CustomThemeButton) player.topActivity().findViewById(R.id.tv_login)).getCurrentTextColor();
    }

    @Test
    public void aDarkThemeReachesThePasswordButton() {
        // After the terms the password screen shows, and its button colour here is the light one.
        assertEquals(screen.toString(), 0, player.play(Arrays.asList("click 同意")));
        int light = loginTextColor();
        assertEquals(screen.toString(), 0, player.play(Arrays.asList(
                "type et_pwd secret123", "type et_pwd_confirm secret123", "click Confirm", "wait 3",
                "click item_tab_settings", "click Display", "click Theme", "click Dark")));
        // The mode is kept by its code (ThemeStyleAdapter).
        assertTrue(PrefsManager.getInstance().prefs.getString("theme_settings", ""),
                PrefsManager.getInstance().prefs.getString("theme_settings", "").contains("\"themeMode\":2"));

        // A new process: the password screen again.
        KeyStoreHolder.INSTANCE.clearKey();
        AccountStateHolder.accountState.account = new AccountEntity();
        // Clearing the key and blanking the account first makes the restart land on the password
        // screen; 20 only labels the step in the log.
        assertTrue(screen.toString(), player.step(20, "restart"));
        assertTrue(player.topActivity() instanceof PwdActivity);
        int dark = loginTextColor();
        // The button now shows the onPrimaryColor of the theme state that is currently held.
        assertEquals(ThemeManager.ThemeHolder.getState().onPrimaryColor, dark);
        assertNotEquals(light, dark);
    }
}
