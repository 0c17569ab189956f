/*
 * Checks the update offer made when the main screen starts. It points the app's base URL at a
 * LocalUpdateServer and writes an UpdateInfo into the app's update preferences before each start.
 * The first start, with the stored version equal to the installed 86, must send no request. After
 * 87 is stored and the app restarts, exactly one request is made and the update dialog names
 * 1.3.0. The step counter carries across play calls, and step 0 launches the app first.
 */
package app.dalsatix.passstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.dalsatix.passstore.model.database.table.AccountEntity;
import app.dalsatix.passstore.start.Player;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import unnamed.AccountStateHolder;
import unnamed.AppUpdatePrefs;
import unnamed.DatabaseProvider;
import unnamed.KeyStoreHolder;
import unnamed.LocalUpdateServer;
import unnamed.BaseApplication;
import unnamed.NetDiskServices;
import unnamed.PrefsManager;
import unnamed.ServerSettings;
import unnamed.UpdateInfo;

/**
 * The update the last check stored is offered when the main screen starts (DeferredRunnable): only
 * a stored version above the installed one (86) makes the start ask the update server again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "unnamed")
public class UpdateAtStartTest {
    private final ByteArrayOutputStream screen = new ByteArrayOutputStream();
    private Player player;
    private int step;

    @Before
    public void freshInstall() {
        DatabaseProvider.currentDatabase = null;
        PrefsManager.instance = null;
        AccountStateHolder.accountState.account = new AccountEntity();
        KeyStoreHolder.INSTANCE.clearKey();
        // Ties the process lifecycle to the application, which Robolectric does not do at start
        // because it creates providers only when asked for.
        ReflectionHelpers.callStaticMethod(ProcessLifecycleOwner.class, "init$lifecycle_process_release",
                ClassParameter.from(Context.class, BaseApplication.instance));
        // Sets the wall clock to day 40, well past zero, so stored times compare as they would on
        // a phone.
        SystemClock.setCurrentTimeMillis(TimeUnit.DAYS.toMillis(40));
        File shots = new File("target/update-at-start-test");
        shots.mkdirs();
        player = new Player(new PrintStream(screen, true), shots);
    }

    @After
    public void close() throws Exception {
        player.close();
    }

    private void play(String... lines) {
        for (String line : lines) {
            if (step == 0) {
                // The launch takes step 0, so the first line given becomes step 1.
                assertTrue(screen.toString(), player.step(step++, "launch"));
            }
            assertTrue(screen.toString(), player.step(step++, line));
        }
    }

    private String lastScreen() {
        String all = screen.toString();
        // Keeps the log from the last step header on; if nothing has been played, lastIndexOf
        // returns -1 and substring throws.
        return all.substring(all.lastIndexOf("\n== "));
    }

    private static void storeUpdate(long versionCode, String versionName) {
        UpdateInfo info = new UpdateInfo();
        info.versionCode = versionCode;
        info.versionName = versionName;
        info.downloadUrl = "https://app.example/download/passstore-" + versionName + ".apk";
        // commit writes the value synchronously, so it is in the preferences before the next start
        // reads it.
        new AppUpdatePrefs(BaseApplication.instance).prefs.edit()
                .putString("update_entity", NetDiskServices.gson.toJson(info)).commit();
    }

    @Test
    public void theStoredUpdateIsOfferedAtTheNextStart() throws Exception {
        LocalUpdateServer server = new LocalUpdateServer();
        try {
            // The URL the server returns becomes the base for the app's update requests.
            ServerSettings.baseUrl = server.start(0);
            // The last check found the installed version: the start asks nothing.
            storeUpdate(86, "1.2.5");
            play("click 同意", "type et_pwd secret123", "type et_pwd_confirm secret123", "click Confirm", "wait 3");
            assertEquals(MainActivity.class, player.topActivity().getClass());
            // 86 is not above the installed version, so the start asked the server nothing.
            assertTrue(server.requests.isEmpty());

            // It found 1.3.0: the next start asks the server again, which still has it, and offers it.
            UpdateInfo release = new UpdateInfo();
            release.versionCode = 87;
            release.versionName = "1.3.0";
            release.downloadUrl = "https://app.example/download/passstore-1.3.0.apk";
            server.latest = release;
            storeUpdate(87, "1.3.0");
            // Without the key the restart shows the password screen, and the check runs once
            // unlocking opens the main screen.
            KeyStoreHolder.INSTANCE.clearKey();
            play("restart", "type et_pwd secret123", "click Unlock", "wait 3");
            // Only the second start asked; if more requests were sent, their list is printed as
            // the message.
            assertEquals(server.requests.toString(), 1, server.requests.size());
            assertTrue(lastScreen(), lastScreen().contains("\"Update available\""));
            assertTrue(lastScreen(), lastScreen().contains("\"Version 1.3.0 "));
        } finally {
            // Stops the server whether or not an assertion failed.
            server.stop();
        }
    }
}
