package app.dalsatix.passstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.dalsatix.passstore.model.database.table.AccountEntity;
import android.os.SystemClock;

import app.dalsatix.passstore.module.setting.SettingKey;
import app.dalsatix.passstore.start.Player;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import androidx.biometric.LocalBiometricSensor;

import app.dalsatix.passstore.module.password.PwdActivity;

import unnamed.AccountStateHolder;
import unnamed.BiometricHelper;
import unnamed.AppUpdatePrefs;
import unnamed.DatabaseProvider;
import unnamed.KeyStoreHolder;
import unnamed.LocalUpdateServer;
import unnamed.MainApplication2;
import unnamed.PrefsManager;
import unnamed.UpdateChecker;

/**
 * The settings tab and its screens, played from the launcher: each setting is changed on its
 * screen and then seen to change what the app does.
 */
@RunWith(RobolectricTestRunner.class)
// SettingKey's clock is the one the password screen keeps the time with.
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = {"unnamed", "app.dalsatix.passstore.module.setting"})
public class SettingsStartTest {
    private static final List<String> SET_UP = Arrays.asList(
            "click 同意", "type et_pwd secret123", "type et_pwd_confirm secret123", "click Confirm", "wait 3",
            "click item_tab_settings");

    private final ByteArrayOutputStream screen = new ByteArrayOutputStream();
    private Player player;
    private int step;

    @Before
    public void freshInstall() {
        DatabaseProvider.currentDatabase = null;
        PrefsManager.instance = null;
        AccountStateHolder.accountState.account = new AccountEntity();
        KeyStoreHolder.INSTANCE.clearKey();
        LocalBiometricSensor.removeFingers();
        // The clock starts where a phone's would be, long after the time a setting resets to 0.
        SystemClock.setCurrentTimeMillis(TimeUnit.DAYS.toMillis(40));
        File shots = new File("target/settings-start-test");
        shots.mkdirs();
        player = new Player(new PrintStream(screen, true), shots);
    }

    @After
    public void close() throws Exception {
        player.close();
    }

    private void play(List<String> steps) {
        for (String line : steps) {
            play(line);
        }
    }

    /** Plays one step; it must find what it names. */
    private void play(String line) {
        if (step == 0) {
            boolean launched = player.step(step++, "launch");
            assertTrue(screen.toString(), launched);
        }
        int failed = screen.toString().split("!! step failed", -1).length;
        boolean played = player.step(step++, line);
        assertTrue(screen.toString(), played);
        assertEquals(screen.toString(), failed, screen.toString().split("!! step failed", -1).length);
    }

    /** What the last step showed. */
    private String lastScreen() {
        String all = screen.toString();
        return all.substring(all.lastIndexOf("\n== "));
    }

    /** Job 5: About shows the version and links, and the update check asks the update server. */
    @Test
    public void aboutShowsTheVersionAndChecksTheUpdateServer() throws Exception {
        LocalUpdateServer server = new LocalUpdateServer();
        try {
            PrefsManager.getInstance().putString(UpdateChecker.KEY_SERVER, server.start(0));
            play(SET_UP);
            play("click About");
            String about = lastScreen();
            assertTrue(about, about.contains("\"Version 1.2.5\""));
            assertTrue(about, about.contains("\"Recommend PassStore to a friend\""));
            assertTrue(about, about.contains("\"QQ group\""));
            // The record number is a hidden string in the code; it is shown still hidden.
            assertTrue(about, about.contains("\"57KkSUNQ5aSHMTgwMjU0NjPlj7ctMkE=\""));

            play("click Check for updates");
            play("wait 2");
            assertTrue(lastScreen(), lastScreen().contains("toast \"You have the latest version\""));
            assertEquals("GET /v1/app/update?channel=official&versionCode=86", server.requests.get(0));

            LocalUpdateServer.Release release = new LocalUpdateServer.Release();
            release.versionCode = 87;
            release.versionName = "1.3.0";
            release.downloadUrl = "https://app.example/download/passstore-1.3.0.apk";
            release.releaseNotes = "Faster sync";
            server.latest = release;
            play("click Check for updates");
            play("wait 2");
            assertTrue(lastScreen(), lastScreen().contains("\"Update available\""));
            assertTrue(lastScreen(), lastScreen().contains("Version 1.3.0 is available."));
            assertTrue(lastScreen(), lastScreen().contains("\"Don't show again\""));
            assertNotNull(new AppUpdatePrefs(MainApplication2.instance).prefs.getString("update_entity", null));
            play("click Update");
            assertTrue(lastScreen(), lastScreen().contains("https://app.example/download/passstore-1.3.0.apk"));

            // Back from the browser, as the user would come back to the app.
            play("home");
            play("return");
            play("click Privacy policy");
            assertTrue(lastScreen(), lastScreen().contains("https://app.example/agreement/privacy"));
        } finally {
            server.stop();
        }
    }

    /** A new start of the app, whose vault is locked again. */
    private void restart() {
        KeyStoreHolder.INSTANCE.clearKey();
        play("restart");
        assertTrue(lastScreen(), lastScreen().contains("\"Enter the master password\""));
    }

    /**
     * Job 2, biometric unlock and the master-password interval: without a finger the switch stays
     * off; with one, the next start unlocks by fingerprint until the interval asks for the master
     * password again; off again, the fingerprint is no longer offered.
     */
    @Test
    public void biometricUnlockFollowsItsSwitchAndTheMasterPasswordInterval() {
        play(SET_UP);
        play("click Security");
        play("click Unlock with biometrics");
        assertFalse(BiometricHelper.isEnabled());
        // Without an enrolled finger the key store makes no key.
        assertTrue(lastScreen(), lastScreen().contains("toast \"Loading failed\""));
        assertFalse(lastScreen(), lastScreen().contains("#switchWidget [checked]"));

        LocalBiometricSensor.enroll();
        play("click Unlock with biometrics");
        assertTrue(lastScreen(), lastScreen().contains("\"Touch the fingerprint sensor\""));
        play("click Touch the sensor");
        assertTrue(BiometricHelper.isEnabled());
        assertTrue(lastScreen(), lastScreen().contains("#switchWidget [checked]"));

        restart();
        assertTrue(lastScreen(), lastScreen().contains("#tv_unlock_by_biometrics"));
        play("click tv_unlock_by_biometrics");
        play("click Touch the sensor");
        play("wait 2");
        assertEquals(MainActivity.class, player.topActivity().getClass());

        // A new interval asks for the master password at the next start, then the fingerprint again.
        play("click item_tab_settings");
        play("click Security");
        play("click Ask for the master password");
        play("click After 1 hour");
        restart();
        assertFalse(lastScreen(), lastScreen().contains("#tv_unlock_by_biometrics"));
        play("type et_pwd secret123");
        play("click Unlock");
        play("wait 3");
        restart();
        assertTrue(lastScreen(), lastScreen().contains("#tv_unlock_by_biometrics"));

        // Off: the key is dropped and the fingerprint is not offered.
        play("type et_pwd secret123");
        play("click Unlock");
        play("wait 3");
        play("click item_tab_settings");
        play("click Security");
        play("click Unlock with biometrics");
        assertFalse(BiometricHelper.isEnabled());
        restart();
        assertFalse(lastScreen(), lastScreen().contains("#tv_unlock_by_biometrics"));
    }
}
