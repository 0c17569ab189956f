package app.dalsatix.passstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import app.cloudsync.core.model.CloudSyncAccount;
import app.cloudsync.core.model.CloudSyncRecord;
import app.cloudsync.core.platform.oauth.OAuthActivity;
import app.dalsatix.passstore.model.bean.KeyItem;
import app.dalsatix.passstore.model.database.table.AccountEntity;
import app.dalsatix.passstore.model.database.table.KeyEntity;
import app.dalsatix.passstore.start.Player;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.dropbox.DropboxServer;

import unnamed.AccountStateHolder;
import unnamed.ClickThrottle;
import unnamed.CloudSyncManager;
import unnamed.CloudSyncStore;
import unnamed.DatabaseProvider;
import unnamed.DropboxApi;
import unnamed.JsonUtils;
import unnamed.KeyStoreHolder;
import unnamed.PrefsManager;

/**
 * Dropbox, played from the sync settings: the sign-in (OAuthActivity, the browser step against
 * the Dropbox stand-in, the code exchange with PKCE), the account in the Dropbox panel, a sync
 * through the Dropbox API, and the reset of the account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "unnamed")
public class DropboxSyncTest {
    private static final List<String> SET_UP = Arrays.asList(
            "click 同意", "type et_pwd secret123", "type et_pwd_confirm secret123", "click Confirm", "wait 3");
    private static final Pattern SIGN_IN_PAGE = Pattern.compile("started outside the app, ignored: .* (http://127\\.0\\.0\\.1:\\d+/1/connect\\S*)\\)");

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private final ByteArrayOutputStream screen = new ByteArrayOutputStream();
    private DropboxServer server;
    private Player player;
    private int step;

    @Before
    public void freshInstall() throws Exception {
        server = new DropboxServer(temp.newFolder("dropbox"), DropboxApi.appInfo.key).start();
        DropboxApi.appInfo.setBaseUrl(server.url());
        if (DatabaseProvider.currentDatabase != null) {
            DatabaseProvider.currentDatabase.close();
        }
        DatabaseProvider.currentDatabase = null;
        PrefsManager.instance = null;
        AccountStateHolder.accountState.account = new AccountEntity();
        AccountStateHolder.accountState.settings.cache.loaded = false;
        KeyStoreHolder.INSTANCE.clearKey();
        CloudSyncStore.cachedAccount = null;
        CloudSyncStore.cachedRecord = (CloudSyncRecord) JsonUtils.fromJson(
                PrefsManager.getInstance().prefs.getString("cloudSyncRecord", null), CloudSyncRecord.class);
        CloudSyncManager.syncState = 0;
        ClickThrottle.lastClickTime = 0L;
        File shots = new File("target/dropbox-sync-test");
        shots.mkdirs();
        player = new Player(new PrintStream(screen, true), shots);
    }

    @After
    public void stop() {
        server.stop();
        io.shutdown();
    }

    private void play(String... lines) {
        for (String line : lines) {
            if (step == 0) {
                assertTrue(screen.toString(), player.step(step++, "launch"));
            }
            int failed = screen.toString().split("!! step failed", -1).length;
            assertTrue(screen.toString(), player.step(step++, line));
            assertEquals(screen.toString(), failed, screen.toString().split("!! step failed", -1).length);
        }
    }

    private String lastScreen() {
        String all = screen.toString();
        return all.substring(all.lastIndexOf("\n== "));
    }

    /** The browser: the sign-in page the app opened, whose redirect goes back to the app. */
    private void signInInBrowser() throws Exception {
        Matcher page = SIGN_IN_PAGE.matcher(screen.toString());
        String url = null;
        while (page.find()) {
            url = page.group(1);
        }
        assertNotNull(screen.toString(), url);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        String redirect = connection.getHeaderField("Location");
        connection.disconnect();
        ApplicationProvider.getApplicationContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(redirect))
                .addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Test
    public void dropboxSignsInSyncsAndResets() throws Exception {
        play(SET_UP.toArray(new String[0]));
        io.submit(() -> {
            KeyEntity key = new KeyEntity();
            KeyItem item = new KeyItem();
            item.title = "Mail";
            key.setBean(item);
            DatabaseProvider.getDatabase().keyDao().save(key);
            return null;
        }).get();
        play("click item_tab_settings", "click Cloud sync", "click Storage", "click Dropbox", "wait 1");
        assertEquals(OAuthActivity.class, player.topActivity().getClass());

        // Tokens last a minute and a second: the app refreshes one with less than a minute left.
        server.expiresIn = 61;
        signInInBrowser();
        play("wait 3");
        assertTrue(lastScreen(), lastScreen().contains("\"Alice Liddell\""));
        assertTrue(lastScreen().contains("\"alice@example.org\""));
        play("click Save");
        assertTrue(lastScreen(), lastScreen().contains("\"Dropbox · Alice Liddell\""));
        CloudSyncAccount account = CloudSyncStore.getSyncAccount();
        assertEquals(server.accountId, account.username);

        String signedInToken = account.tokenJson;
        play("wait 1", "click Sync now", "wait 3");
        assertTrue(lastScreen(), lastScreen().contains("\"Last synced "));
        assertTrue(server.requests.stream().filter("POST /oauth2/token"::equals).count() >= 2);
        assertTrue(!signedInToken.equals(CloudSyncStore.getSyncAccount().tokenJson));
        try (ZipFile zip = new ZipFile(new File(server.directory, "PassStore/data_db.zip"))) {
            assertNotNull(zip.getEntry(DatabaseProvider.DATABASE_NAME));
        }
        assertTrue(new File(server.directory, "PassStore/version.properties").isFile());

        play("click Storage", "click Dropbox");
        assertTrue(lastScreen(), lastScreen().contains("\"Alice Liddell\""));
        play("click Reset", "click Save");
        assertTrue(lastScreen(), lastScreen().contains("\"No cloud storage is set up\""));
        assertNull(CloudSyncStore.getSyncAccount());
    }
}
