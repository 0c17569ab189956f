package app.dalsatix.passstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.dalsatix.passstore.model.bean.KeyItem;
import app.dalsatix.passstore.model.database.table.KeyEntity;
import app.dalsatix.passstore.module.setting.SettingFragment;
import app.dalsatix.passstore.module.util.FragmentActivity;
import app.dalsatix.passstore.start.Player;
import app.dalsatix.passstore.work.TimingWorker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import com.baidu.oauth.sdk.view.WebViewActivity;

import stubs.baidu.BaiduNetDiskServer;
import stubs.webdav.WebDavServer;

import unnamed.CloudSyncStore;
import unnamed.DatabaseProvider;
import unnamed.NetDiskApi;
import unnamed.PurchaseStatus;
import unnamed.PurchaseStore;
import unnamed.SubscriptionInfo;
import unnamed.SyncSettingsFragment;

/**
 * Cloud sync, played from the launcher: the sync settings, WebDAV between two installs, a local
 * folder, automatic sync behind the Premium gate, and the Baidu net disk between two installs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "unnamed")
public class CloudSyncTest {
    private static final List<String> SET_UP = Arrays.asList(
            "click 同意", "type et_pwd secret123", "type et_pwd_confirm secret123", "click Confirm", "wait 3");
    private static final File SHOTS = new File("target/cloud-sync-test");
    private static final List<String> OPEN_SYNC = Arrays.asList("click item_tab_settings", "click Cloud sync");

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private final ByteArrayOutputStream screen = new ByteArrayOutputStream();
    private Context context;
    private WebDavServer server;
    private Player player;
    private int step;

    @Before
    public void freshInstall() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        server = new WebDavServer(temp.newFolder("dav"), "alice", "dav-pass").start();
        PurchaseStore.status.set(null);
        Install.restartProcess();
        SHOTS.mkdirs();
        player = new Player(new PrintStream(screen, true), SHOTS);
    }

    @After
    public void stop() {
        server.stop();
        io.shutdown();
    }

    // ---- playing

    private void play(List<String> steps) {
        for (String line : steps) {
            play(line);
        }
    }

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

    private <T> T onIo(Callable<T> work) throws Exception {
        return io.submit(work).get();
    }

    /** A key made in the unlocked vault, as the key editor saves it. */
    private void addKey(String title) throws Exception {
        onIo(() -> {
            KeyEntity key = new KeyEntity();
            KeyItem item = new KeyItem();
            item.title = title;
            key.setBean(item);
            DatabaseProvider.getDatabase().keyDao().save(key);
            return null;
        });
    }

    private List<String> keyTitles() throws Exception {
        return onIo(() -> {
            List<String> titles = new ArrayList<>();
            for (KeyEntity key : DatabaseProvider.getDatabase().keyDao().findAllActive()) {
                titles.add(key.getBean().title);
            }
            titles.sort(null);
            return titles;
        });
    }

    /** The WebDAV form, from the storage list, filled in with the server and saved. */
    private void fillWebDav(String password) {
        play("click WebDAV");
        play("type et_server_url " + server.url());
        play("type et_account alice");
        play("type et_pwd " + password);
        play("click Save");
    }

    private void setUpWebDav(String password) {
        play("click Storage");
        fillWebDav(password);
    }

    private File serverFile(String name) {
        return new File(server.directory, "PassStore/" + name);
    }

    private static <T> T findFragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = findFragment(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The icon of the settings list's Cloud sync entry. */
    private int syncIcon() {
        androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) player.topActivity();
        SettingFragment settings = findFragment(activity.getSupportFragmentManager(), SettingFragment.class);
        return shadowOf(settings.findPreference("setting_sync").getIcon()).getCreatedFromResId();
    }

    private Preference preference(String key) {
        FragmentActivity activity = (FragmentActivity) player.topActivity();
        SyncSettingsFragment fragment = (SyncSettingsFragment) activity.getSupportFragmentManager().findFragmentById(activity.containerId);
        return fragment.findPreference(key);
    }

    // ---- installs

    /** Puts this install's data aside and leaves the device as if the app were just installed. */
    private Install putAside(String name) throws Exception {
        player.close();
        Install install = Install.putAside(temp.newFolder(name));
        player = new Player(new PrintStream(screen, true), SHOTS);
        step = 0;
        return install;
    }

    /** Brings an install back in place of the one in use, which is put aside. */
    private Install switchTo(Install other, String name) throws Exception {
        Install current = putAside(name);
        other.bringBack(io);
        return current;
    }

    // ---- jobs

    /** Job 1: the sync screen sets up a storage, syncs now, and shows how the last sync went. */
    @Test
    public void syncScreenSetsUpTheStorageAndShowsTheLastResult() throws Exception {
        play(SET_UP);
        play(OPEN_SYNC);
        assertTrue(lastScreen().contains("\"No cloud storage is set up\""));
        assertTrue(lastScreen().contains("\"Not synced yet\""));
        assertFalse(preference("auto_sync_interval").isEnabled());

        // A wrong password: the sync fails, and the settings list shows the problem icon.
        setUpWebDav("wrong");
        assertTrue(lastScreen().contains("\"WebDAV · " + server.url() + "\""));
        play("click Sync now");
        play("wait 3");
        assertTrue(lastScreen(), lastScreen().contains("\"Last sync failed: HTTP 401 Unauthorized\""));
        assertEquals(401, CloudSyncStore.cachedRecord.cloudSyncCode);
        play("back");
        assertEquals(R.drawable.twotone_cloud_sync_problem_24, syncIcon());
        play("click Cloud sync");

        // The form comes back filled in; with the right password the sync goes through.
        play("click Storage");
        play("click WebDAV");
        assertTrue(lastScreen().contains("#et_server_url \"" + server.url() + "\""));
        play("type et_pwd dav-pass");
        play("click Save");
        play("click Sync now");
        play("wait 3");
        assertTrue(lastScreen(), lastScreen().contains("\"Last synced "));
        assertTrue(CloudSyncStore.cachedRecord.success);

        play("click Sync automatically");
        assertTrue(preference("auto_sync_interval").isEnabled());
        play("back");
        assertEquals(R.drawable.twotone_cloud_circle_24, syncIcon());
    }

    /**
     * Job 2: WebDAV. Empty fields are refused; a sync uploads the vault; a fresh install restores
     * it at first run with the same master password; then changes on either install reach the
     * other.
     */
    @Test
    public void webDavCarriesTheVaultBetweenTwoInstalls() throws Exception {
        play(SET_UP);
        addKey("Mail");
        addKey("Bank");
        play(OPEN_SYNC);
        play("click Storage");
        play("click WebDAV");
        play("click Save");
        assertEquals(3, lastScreen().split("#textinput_error \"Required\"", -1).length - 1);
        // A preset fills in its server's address.
        play("click Show dropdown menu");
        play("click TeraCLOUD");
        assertTrue(lastScreen(), lastScreen().contains("#et_server_url \"https://ena.teracloud.jp/dav\""));
        play("type et_server_url " + server.url());
        play("type et_account alice");
        play("type et_pwd dav-pass");
        play("click Save");
        play("click Sync now");
        play("wait 3");
        try (ZipFile zip = new ZipFile(serverFile("data_db.zip"))) {
            assertNotNull(zip.getEntry("passstore.db"));
        }
        Properties version = new Properties();
        version.load(Files.newInputStream(serverFile("version.properties").toPath()));
        assertNotNull(version.getProperty("version"));

        // A second install restores from the server at its first run.
        Install first = putAside("first");
        play("click 同意");
        play("click Restore");
        play("click Sync from cloud storage");
        fillWebDav("dav-pass");
        play("wait 3");
        assertTrue(lastScreen(), lastScreen().contains("\"Unlock\""));
        play("type et_pwd secret123");
        play("click Unlock");
        play("wait 3");
        assertEquals(MainActivity.class, player.topActivity().getClass());
        assertEquals(Arrays.asList("Bank", "Mail"), keyTitles());

        // Each install makes a key; each sync brings in the other's.
        addKey("Shop");
        play(OPEN_SYNC);
        play("click Sync now");
        play("wait 3");
        Install second = switchTo(first, "second");
        play("type et_pwd secret123");
        play("click Unlock");
        play("wait 3");
        addKey("Wifi");
        play(OPEN_SYNC);
        play("click Sync now");
        play("wait 3");
        assertEquals(Arrays.asList("Bank", "Mail", "Shop", "Wifi"), keyTitles());
        switchTo(second, "first-again");
        play("type et_pwd secret123");
        play("click Unlock");
        play("wait 3");
        play(OPEN_SYNC);
        play("click Sync now");
        play("wait 3");
        assertEquals(Arrays.asList("Bank", "Mail", "Shop", "Wifi"), keyTitles());
    }

    /** Job 3: a folder picked in the system's folder picker becomes the storage. */
    @Test
    public void syncsToAPickedFolder() throws Exception {
        File documents = temp.newFolder("documents");
        play(SET_UP);
        addKey("Mail");
        play(OPEN_SYNC);
        play("click Storage");
        play("click Local folder");
        play("pick " + documents);
        play("wait 1");
        assertTrue(lastScreen(), lastScreen().contains("\"Local folder · Documents\""));
        play("click Sync now");
        play("wait 3");
        assertTrue(lastScreen(), lastScreen().contains("\"Last synced "));
        assertTrue(new File(documents, "PassStore/data_db.zip").length() > 0);
        assertTrue(new File(documents, "PassStore/version.properties").isFile());
    }

    /** Job 4: automatic sync runs on its timed work, but only for Premium, which the user lacks. */
    @Test
    public void automaticSyncWaitsForPremium() throws Exception {
        play(SET_UP);
        addKey("Mail");
        play(OPEN_SYNC);
        setUpWebDav("dav-pass");
        play("click Sync automatically");
        play("wait 2");
        List<WorkInfo> work = WorkManager.getInstance(context).getWorkInfosForUniqueWork(TimingWorker.WORK_NAME).get();
        assertEquals(1, work.size());
        assertEquals(TimingWorker.PERIOD_HOURS * 3600_000L, work.get(0).getPeriodicityInfo().getRepeatIntervalMillis());
        // The work has run once (its next run is a period away): the gate held, so nothing
        // reached the server.
        assertTrue(work.get(0).getNextScheduleTimeMillis() > System.currentTimeMillis() + 3600_000L);
        assertFalse(serverFile("version.properties").exists());
        assertTrue(lastScreen().contains("\"Not synced yet\""));

        // With Premium (the server's answer set here by the test), the timed work syncs.
        PurchaseStatus paid = new PurchaseStatus();
        paid.subscription = new SubscriptionInfo();
        paid.subscription.active = true;
        PurchaseStore.status.set(paid);
        play("click Sync automatically");
        play("click Sync automatically");
        play("wait 3");
        assertTrue(serverFile("version.properties").exists());
        assertTrue(lastScreen(), lastScreen().contains("\"Last synced "));
        assertFalse(CloudSyncStore.cachedRecord.manual);
    }

    /** The storage list's Baidu net disk: its sign-in page (the OAuth SDK's), where the user allows the app. */
    private void signInToBaidu() {
        play("click Baidu Netdisk");
        play("wait 1");
        assertEquals(WebViewActivity.class, player.topActivity().getClass());
        play("click Allow");
        play("wait 3");
        assertTrue(lastScreen(), lastScreen().contains("\"Pan User\""));
        play("click Save");
    }

    /**
     * Job 5: the Baidu net disk. Leaving the sign-in page saves no account; signing in gets a token
     * for the code the sign-in page brought back; a sync uploads the vault; a second install signs
     * in again and restores it at first run; a key made there reaches the first install.
     */
    @Test
    public void baiduNetDiskCarriesTheVaultBetweenTwoInstalls() throws Exception {
        BaiduNetDiskServer pan = new BaiduNetDiskServer(temp.newFolder("pan"), NetDiskApi.appInfo.key, NetDiskApi.appInfo.secret).start();
        NetDiskApi.appInfo.setBaseUrl(pan.url());
        try {
            play(SET_UP);
            addKey("Mail");
            play(OPEN_SYNC);
            play("click Storage");
            // Leaving the sign-in page gives no account; the panel offers the sign-in again.
            play("click Baidu Netdisk");
            play("wait 1");
            play("click Cancel");
            play("wait 1");
            assertTrue(lastScreen(), lastScreen().contains("\"Authorize\""));
            assertNull(CloudSyncStore.getSyncAccount());
            play("click Authorize");
            play("wait 1");
            assertEquals(WebViewActivity.class, player.topActivity().getClass());
            play("click Allow");
            play("wait 3");
            play("click Save");
            assertTrue(lastScreen(), lastScreen().contains("\"Baidu Netdisk · Pan User\""));
            play("click Sync now");
            play("wait 3");
            assertTrue(lastScreen(), lastScreen().contains("\"Last synced "));
            try (ZipFile zip = new ZipFile(pan.file("/apps/PassStore/data_db.zip"))) {
                assertNotNull(zip.getEntry("passstore.db"));
            }

            Install first = putAside("first");
            play("click 同意");
            play("click Restore");
            play("click Sync from cloud storage");
            signInToBaidu();
            play("wait 3");
            assertTrue(lastScreen(), lastScreen().contains("\"Unlock\""));
            play("type et_pwd secret123");
            play("click Unlock");
            play("wait 3");
            assertEquals(Arrays.asList("Mail"), keyTitles());
            addKey("Shop");
            play(OPEN_SYNC);
            play("click Sync now");
            play("wait 3");

            switchTo(first, "second");
            play("type et_pwd secret123");
            play("click Unlock");
            play("wait 3");
            play(OPEN_SYNC);
            play("click Sync now");
            play("wait 3");
            assertEquals(Arrays.asList("Mail", "Shop"), keyTitles());
        } finally {
            pan.stop();
        }
    }
}
