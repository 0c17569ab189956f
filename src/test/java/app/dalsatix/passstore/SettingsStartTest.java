package app.dalsatix.passstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.dalsatix.passstore.model.database.table.AccountEntity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.WindowManager;

import app.dalsatix.passstore.module.setting.SettingKey;
import app.dalsatix.passstore.start.Player;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import androidx.biometric.LocalBiometricSensor;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.dalsatix.passstore.module.password.PwdActivity;

import app.dalsatix.passstore.model.bean.KeyItem;
import app.dalsatix.passstore.model.database.table.KeyEntity;

import unnamed.AccountStateHolder;
import unnamed.BiometricHelper;
import unnamed.ClipboardHelper;
import unnamed.Storage;
import unnamed.AppUpdatePrefs;
import unnamed.DatabaseProvider;
import unnamed.KeyStoreHolder;
import unnamed.LocalUpdateServer;
import unnamed.BaseApplication;
import unnamed.PrefsManager;
import unnamed.ServerSettings;
import unnamed.UpdateInfo;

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
        // The settings read once per process; each test is a fresh install.
        SettingKey.lockInBackground = false;
        SettingKey.screenshotEnable = false;
        ClipboardHelper.clearDelayMillis = ClipboardHelper.readDelay();
        // On a device the start-up provider ties the process lifecycle to the app at start;
        // Robolectric creates providers only when asked for, so the test ties it.
        ReflectionHelpers.callStaticMethod(ProcessLifecycleOwner.class, "init$lifecycle_process_release",
                ClassParameter.from(Context.class, BaseApplication.instance));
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
            ServerSettings.baseUrl = server.start(0);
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

            UpdateInfo release = new UpdateInfo();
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
            assertNotNull(new AppUpdatePrefs(BaseApplication.instance).prefs.getString("update_entity", null));
            play("click Update");
            assertTrue(lastScreen(), lastScreen().contains("https://app.example/download/passstore-1.3.0.apk"));

            // Back from the browser to the app.
            play("back");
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

    private boolean secure() {
        return (player.topActivity().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }

    /**
     * Job 2, the locks, screenshots and the clipboard: screenshots allowed reach the screens
     * already open; locking in the background asks for the master password on return; the idle
     * time chosen locks the vault; a copied secret is cleared after the time chosen.
     */
    @Test
    public void securitySettingsChangeLockingScreenshotsAndTheClipboard() {
        play(SET_UP);
        assertTrue(secure());
        play("click Security");
        play("click Allow screenshots");
        assertFalse(secure());
        play("back");
        // The main screen was open all along.
        assertEquals(MainActivity.class, player.topActivity().getClass());
        assertFalse(secure());

        play("click Security");
        play("click Lock in the background");
        play("home");
        assertFalse(KeyStoreHolder.INSTANCE.isUnlocked());
        play("return");
        assertTrue(lastScreen(), lastScreen().contains("\"Enter the master password\""));
        play("type et_pwd secret123");
        play("click Unlock");
        play("wait 3");

        play("click Lock when idle");
        play("click After 1 minute");
        player.topActivity().onUserInteraction();
        play("wait 50");
        assertTrue(KeyStoreHolder.INSTANCE.isUnlocked());
        play("wait 15");
        assertFalse(KeyStoreHolder.INSTANCE.isUnlocked());
        play("home");
        play("return");
        play("type et_pwd secret123");
        play("click Unlock");
        play("wait 3");

        play("click Clear the clipboard");
        play("click After 1 minute");
        ClipboardManager clipboard = (ClipboardManager) BaseApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        // As a key's value is copied.
        Storage.save("hunter2", null);
        play("wait 50");
        assertEquals("hunter2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        play("wait 15");
        assertFalse(clipboard.hasPrimaryClip());
    }

    /** The process ends and starts again: only what is stored stays. */
    private void newProcess() throws Exception {
        player.close();
        Install.restartProcess();
        player = new Player(new PrintStream(screen, true), new File("target/settings-start-test"));
        step = 0;
    }

    /**
     * Job 3: the master password is changed after the old one is checked; the vault is encrypted
     * again under the new key, and a new launch opens it with the new password only, or with the
     * fingerprint.
     */
    @Test
    public void changingTheMasterPasswordReEncryptsTheVault() throws Exception {
        play(SET_UP);
        // A key, as the key editor saves it.
        Executors.newSingleThreadExecutor().submit(() -> {
            KeyEntity key = new KeyEntity();
            KeyItem item = new KeyItem();
            item.title = "Mail";
            key.setBean(item);
            DatabaseProvider.getDatabase().keyDao().save(key);
            return null;
        }).get();
        play("click Security");
        LocalBiometricSensor.enroll();
        play("click Unlock with biometrics");
        play("click Touch the sensor");
        play("click Change master password");
        play("type et_old_pwd_confirm wrong-password");
        play("click Continue");
        play("wait 3");
        assertTrue(lastScreen(), lastScreen().contains("\"Wrong master password\""));
        play("type et_old_pwd_confirm secret123");
        play("click Continue");
        play("wait 3");
        play("type et_pwd new-secret-9");
        play("type et_pwd_confirm new-secret-9");
        play("click Confirm");
        play("wait 5");
        assertTrue(screen.toString(), screen.toString().contains("toast \"Master password changed\""));
        // The fingerprint's copy of the key is made again under the new one.
        play("click Touch the sensor");

        newProcess();
        play("type et_pwd secret123");
        play("click Unlock");
        play("wait 3");
        assertTrue(lastScreen(), lastScreen().contains("\"Wrong master password\""));
        play("type et_pwd new-secret-9");
        play("click Unlock");
        play("wait 3");
        assertEquals(MainActivity.class, player.topActivity().getClass());
        assertTrue(lastScreen(), lastScreen().contains("\"Mail\""));
        restart();
        play("click tv_unlock_by_biometrics");
        play("click Touch the sensor");
        play("wait 2");
        assertEquals(MainActivity.class, player.topActivity().getClass());
    }
}
