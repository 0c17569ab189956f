/*
 * Plays the first-start and later-start jobs through Player, which drives the app from text steps
 * such as click, type, wait, restart, home and return, and writes what each screen shows into the
 * screen buffer. Each test first clears the process-wide statics that an earlier test in the same
 * JVM would leave behind. It then checks the top activity and the state the app kept: the account,
 * the key store and the wrong-try count in preferences. The screen log is the message of nearly
 * every assertion, so a failing check prints all that was played.
 */
package app.dalsatix.passstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.dalsatix.passstore.model.database.table.AccountEntity;
import app.dalsatix.passstore.module.password.PwdActivity;
import app.dalsatix.passstore.module.setting.SettingKey;
import app.dalsatix.passstore.module.util.GuidanceActivity;
import app.dalsatix.passstore.start.Player;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AccountStateHolder;
import unnamed.DatabaseProvider;
import unnamed.IdleTimeout;
import unnamed.KeyStoreHolder;
import unnamed.PrefsManager;

/**
 * The start jobs, played from the launcher as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "unnamed")
public class StartTest {
    /**
     * The terms are accepted and a password of six or more characters is typed twice; wait 3 lets
     * the work after Confirm finish before the main screen is expected. These are five steps, so
     * the step numbers the tests pass by hand continue from 6.
     */
    private static final List<String> SET_UP = Arrays.asList(
            "click 同意", "type et_pwd secret123", "type et_pwd_confirm secret123", "click Confirm", "wait 3");

    private final ByteArrayOutputStream screen = new ByteArrayOutputStream();
    private Player player;

    @Before
    public void freshInstall() {
        // With the database handle and the prefs singleton nulled, a blank account and the key
        // cleared, the app sees no login, as on a fresh install.
        DatabaseProvider.currentDatabase = null;
        PrefsManager.instance = null;
        AccountStateHolder.accountState.account = new AccountEntity();
        KeyStoreHolder.INSTANCE.clearKey();
        player = new Player(new PrintStream(screen, true), new File("target/start-test"));
    }

    private void play(List<String> steps) {
        // Expects 0 from Player.play for the whole list; any other value fails with the screen log
        // as the message.
        assertEquals(screen.toString(), 0, player.play(steps));
    }

    private void play(int n, String step) {
        // Plays one numbered step; n labels the step in the log, and the tests keep it one past
        // the last step played.
        assertTrue(screen.toString(), player.step(n, step));
    }

    @Test
    public void firstStartShowsTheTermsThenRefusesAShortPassword() {
        // abc has three characters, under the six the message asks for, so Confirm leaves the
        // guidance screen open.
        play(Arrays.asList("click 同意", "type et_pwd abc", "type et_pwd_confirm abc", "click Confirm"));
        assertEquals(GuidanceActivity.class, player.topActivity().getClass());
        assertTrue(screen.toString().contains("The master password needs 6 to 32 characters"));
        // Only the confirm field is retyped; et_pwd still holds abc, so the two passwords now
        // differ.
        play(5, "type et_pwd_confirm abcdef");
        play(6, "click Confirm");
        assertTrue(screen.toString().contains("The two passwords differ"));
        // Neither refusal stored a login.
        assertNull(AccountStateHolder.accountState.account.login);
    }

    @Test
    public void settingTheMasterPasswordOpensTheMainScreen() {
        play(SET_UP);
        assertEquals(MainActivity.class, player.topActivity().getClass());
        // The account records argon2 as its key derivation.
        assertTrue(AccountStateHolder.accountState.account.crypto.contains("argon2"));
        assertTrue(KeyStoreHolder.INSTANCE.isUnlocked());
    }

    @Test
    public void aLaterStartCountsWrongTriesLocksAfterTheEleventhAndOpensWithTheRightPassword() {
        play(SET_UP);
        // A new process after ten wrong tries: no key in memory, and the account not read yet.
        PrefsManager.getInstance().putInt(10, SettingKey.KEY_WRONG_PWD_COUNT);
        KeyStoreHolder.INSTANCE.clearKey();
        AccountStateHolder.accountState.account = new AccountEntity();
        play(6, "restart");
        assertTrue(player.topActivity() instanceof PwdActivity);
        assertTrue(screen.toString().contains("One more wrong try locks the app for a while"));
        play(7, "type et_pwd wrong-password");
        play(8, "click Unlock");
        play(9, "wait 3");
        // The wrong try raised the stored count from 10 to 11.
        assertEquals(11, PrefsManager.getInstance().prefs.getInt(SettingKey.KEY_WRONG_PWD_COUNT, 0));
        play(10, "type et_pwd secret123");
        play(11, "click Unlock");
        play(12, "wait 3");
        // The right password is still refused while the lock lasts.
        assertTrue(player.topActivity() instanceof PwdActivity);
        assertTrue(screen.toString(), screen.toString().contains("Too many wrong tries: locked until"));
        play(13, "wait 60");
        // No new type step is played: Unlock uses the text typed at step 10, and a success clears
        // the count back to 0.
        play(14, "click Unlock");
        play(15, "wait 3");
        assertEquals(MainActivity.class, player.topActivity().getClass());
        assertEquals(0, PrefsManager.getInstance().prefs.getInt(SettingKey.KEY_WRONG_PWD_COUNT, 0));
    }

    @Test
    public void theIdleTimeoutLocksAndComingBackAsksForThePassword() {
        play(SET_UP);
        PrefsManager.getInstance().putString(SettingKey.IDLE_TIMEOUT, "1");
        // The timeout is stored as a string; reloadSettings is called so the running app takes up
        // the new value.
        IdleTimeout.reloadSettings();
        // Marks user activity, so the idle time counts from here.
        player.topActivity().onUserInteraction();
        play(6, "wait 61");
        assertFalse(KeyStoreHolder.INSTANCE.isUnlocked());
        play(7, "home");
        // Leaving and coming back with the key gone shows the password screen.
        play(8, "return");
        assertTrue(player.topActivity() instanceof PwdActivity);
    }

    private Toolbar mainToolbar() {
        MainActivity main = (MainActivity) player.topActivity();
        // The toolbar sits in the first fragment's view, not in the activity's own layout, so that
        // fragment and its view must already exist.
        View nav = main.getSupportFragmentManager().getFragments().get(0).requireView();
        return nav.findViewById(R.id.toolbar);
    }

    @Test
    public void theTabsSetTheToolbarTitle() {
        play(SET_UP);
        play(6, "click item_tab_settings");
        assertEquals("Settings", mainToolbar().getTitle().toString());
        // The main screen has nothing to go back to.
        assertNull(mainToolbar().getNavigationIcon());
        play(7, "click item_tab_categories");
        // Only the log from the header of step 07 on is searched, so a Categories text shown
        // earlier cannot satisfy the check.
        assertTrue(screen.toString().substring(screen.toString().lastIndexOf("== 07")).contains("\"Categories\""));
    }
}
