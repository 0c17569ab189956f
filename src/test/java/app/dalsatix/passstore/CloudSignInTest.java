package app.dalsatix.passstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import app.cloudsync.core.model.CloudSyncAccount;
import app.cloudsync.core.platform.oauth.OAuthActivity;
import app.dalsatix.passstore.model.bean.KeyItem;
import app.dalsatix.passstore.model.database.table.KeyEntity;
import app.dalsatix.passstore.start.Player;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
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

import com.microsoft.identity.client.PublicClientApplication;

import stubs.box.BoxServer;
import stubs.dropbox.DropboxServer;
import stubs.onedrive.OneDriveServer;

import unnamed.BoxApi;
import unnamed.CloudSyncStore;
import unnamed.DatabaseProvider;
import unnamed.DropboxApi;
import unnamed.OneDriveStorage;

/**
 * Cloud storages one signs in to, played from the sync settings: the sign-in (OAuthActivity, the
 * browser step against the platform's stand-in, the code exchange), the account in the storage's
 * panel, a sync through the platform's API, and the reset of the account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "unnamed")
public class CloudSignInTest {
    private static final List<String> SET_UP = Arrays.asList(
            "click 同意", "type et_pwd secret123", "type et_pwd_confirm secret123", "click Confirm", "wait 3");
    private static final String[] SYNC_NOW = {"click item_tab_settings", "click Cloud sync", "click Sync now", "wait 3"};
    private static final File SHOTS = new File("target/cloud-sign-in-test");
    private static final Pattern SIGN_IN_PAGE = Pattern.compile("outside the app: .* (http://127\\.0\\.0\\.1:\\d+/(1/connect|oauth2/authorize)\\S*)\\)");

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private final ByteArrayOutputStream screen = new ByteArrayOutputStream();
    private DropboxServer server;
    private BoxServer box;
    private OneDriveServer oneDrive;
    private Player player;
    private int step;

    @Before
    public void freshInstall() throws Exception {
        server = new DropboxServer(temp.newFolder("dropbox"), DropboxApi.appInfo.key).start();
        DropboxApi.appInfo.setBaseUrl(server.url());
        box = new BoxServer(temp.newFolder("box"), BoxApi.appInfo.key, BoxApi.appInfo.secret).start();
        BoxApi.appInfo.setBaseUrl(box.url());
        oneDrive = new OneDriveServer(temp.newFolder("onedrive")).start();
        OneDriveStorage.appInfo.setBaseUrl(oneDrive.url());
        PublicClientApplication.reset();
        Install.restartProcess();
        SHOTS.mkdirs();
        player = new Player(new PrintStream(screen, true), SHOTS);
    }

    @After
    public void stop() {
        server.stop();
        box.stop();
        oneDrive.stop();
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

    /**
     * The browser: the sign-in page the app opened, whose redirect goes back to the app (through
     * edit, which may change it on its way).
     */
    private void signInInBrowser(java.util.function.UnaryOperator<String> edit) throws Exception {
        Matcher page = SIGN_IN_PAGE.matcher(screen.toString());
        String url = null;
        while (page.find()) {
            url = page.group(1);
        }
        assertNotNull(screen.toString(), url);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        String redirect = edit.apply(connection.getHeaderField("Location"));
        connection.disconnect();
        ApplicationProvider.getApplicationContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(redirect))
                .addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private void addKey(String title) throws Exception {
        io.submit(() -> {
            KeyEntity key = new KeyEntity();
            KeyItem item = new KeyItem();
            item.title = title;
            key.setBean(item);
            DatabaseProvider.getDatabase().keyDao().save(key);
            return null;
        }).get();
    }

    private List<String> keyTitles() throws Exception {
        return io.submit(() -> {
            List<String> titles = new ArrayList<>();
            for (KeyEntity key : DatabaseProvider.getDatabase().keyDao().findAllActive()) {
                titles.add(key.getBean().title);
            }
            titles.sort(null);
            return titles;
        }).get();
    }

    private Install putAside(String name) throws Exception {
        player.close();
        Install install = Install.putAside(temp.newFolder(name));
        player = new Player(new PrintStream(screen, true), SHOTS);
        step = 0;
        return install;
    }

    /**
     * The vault the first install synced ("Mail"), shared with a second install: it restores it at
     * its first run through the storage's sign-in (signIn, from the storage list) with the same
     * master password, adds a key and syncs; back on the first install, a sync brings that key in.
     */
    private void shareWithASecondInstall(Step signIn) throws Exception {
        Install first = putAside("first");
        play("click 同意", "click Restore", "click Sync from cloud storage");
        signIn.run();
        play("wait 3");
        assertTrue(lastScreen(), lastScreen().contains("\"Unlock\""));
        play("type et_pwd secret123", "click Unlock", "wait 3");
        assertEquals(Arrays.asList("Mail"), keyTitles());
        addKey("Shop");
        play(SYNC_NOW);
        assertTrue(lastScreen(), lastScreen().contains("\"Last synced "));

        putAside("second");
        first.bringBack(io);
        play("type et_pwd secret123", "click Unlock", "wait 3");
        play(SYNC_NOW);
        assertTrue(lastScreen(), lastScreen().contains("\"Last synced "));
        assertEquals(Arrays.asList("Mail", "Shop"), keyTitles());
    }

    private interface Step {
        void run() throws Exception;
    }

    /**
     * Dropbox: leaving the browser ends the sign-in; a sign-in gives the account, whose syncs
     * refresh its short-lived token and share the vault with a second install; a reset forgets it.
     */
    @Test
    public void dropboxCarriesTheVaultBetweenTwoInstallsAndResets() throws Exception {
        play(SET_UP.toArray(new String[0]));
        addKey("Mail");
        play("click item_tab_settings", "click Cloud sync", "click Storage", "click Dropbox", "wait 1");
        assertEquals(OAuthActivity.class, player.topActivity().getClass());
        // Back from the browser without signing in: the sign-in ends, and the panel offers it again.
        play("back", "wait 1");
        assertTrue(lastScreen(), lastScreen().contains("\"Authorize\""));
        play("click Authorize", "wait 1");
        assertEquals(OAuthActivity.class, player.topActivity().getClass());

        // Tokens last a minute and a second: the app refreshes one with less than a minute left.
        server.expiresIn = 61;
        play("browser", "wait 3");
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

        shareWithASecondInstall(() -> {
            play("click Dropbox", "wait 1");
            play("browser", "wait 3", "click Save");
        });

        play("click Storage", "click Dropbox");
        assertTrue(lastScreen(), lastScreen().contains("\"Alice Liddell\""));
        play("click Reset", "click Save");
        assertTrue(lastScreen(), lastScreen().contains("\"No cloud storage is set up\""));
        assertNull(CloudSyncStore.getSyncAccount());
    }

    /**
     * Box: a redirect whose state is not the one the app sent is refused; a sign-in then gives the
     * account, whose syncs keep the vault in the app's folder, shared with a second install (whose
     * sync uploads a new version of the same file).
     */
    @Test
    public void boxCarriesTheVaultBetweenTwoInstalls() throws Exception {
        play(SET_UP.toArray(new String[0]));
        addKey("Mail");
        play("click item_tab_settings", "click Cloud sync", "click Storage", "click Box", "wait 1");
        signInInBrowser(location -> location.replaceAll("state=[^&]*", "state=forged"));
        play("wait 3");
        assertTrue(lastScreen(), lastScreen().contains("\"Authorize\""));
        assertEquals(0, box.requests.stream().filter("POST /oauth2/token"::equals).count());

        play("click Authorize", "wait 1");
        play("browser", "wait 3");
        assertTrue(lastScreen(), lastScreen().contains("\"Alice Liddell\""));
        assertTrue(lastScreen().contains("\"alice@example.org\""));
        play("click Save", "click Sync now", "wait 3");
        assertTrue(lastScreen(), lastScreen().contains("\"Last synced "));
        assertTrue(new File(box.directory, "PassStore/data_db.zip").length() > 0);

        shareWithASecondInstall(() -> {
            play("click Box", "wait 1");
            play("browser", "wait 3", "click Save");
        });
        assertTrue(box.requests.stream().anyMatch(r -> r.matches("POST /2\\.0/files/\\d+/content")));
        assertEquals(1, new File(box.directory, "PassStore").list((dir, name) -> name.endsWith(".zip")).length);

        // Box started again on the same folder still holds the vault for a new install.
        box.stop();
        box = new BoxServer(box.directory, BoxApi.appInfo.key, BoxApi.appInfo.secret).start();
        BoxApi.appInfo.setBaseUrl(box.url());
        putAside("third");
        play("click 同意", "click Restore", "click Sync from cloud storage", "click Box", "wait 1");
        play("browser", "wait 3", "click Save", "wait 3");
        assertTrue(lastScreen(), lastScreen().contains("\"Unlock\""));
    }

    /**
     * OneDrive: the Microsoft sign-in finds no account on the device and says so; with the
     * device's account it gives the account, whose syncs keep the vault in the app's folder through
     * Graph's upload sessions, shared with a second install.
     */
    @Test
    public void oneDriveCarriesTheVaultBetweenTwoInstalls() throws Exception {
        play(SET_UP.toArray(new String[0]));
        addKey("Mail");
        play("click item_tab_settings", "click Cloud sync", "click Storage", "click OneDrive", "wait 2");
        assertTrue(lastScreen(), lastScreen().contains("\"No Microsoft account on this device.\""));

        PublicClientApplication.addDeviceAccount("alice@example.org", "Alice Liddell", oneDrive.issueToken());
        play("click Authorize", "wait 2");
        assertTrue(lastScreen(), lastScreen().contains("\"Alice Liddell\""));
        assertTrue(lastScreen().contains("\"alice@example.org\""));
        play("click Save", "click Sync now", "wait 3");
        assertTrue(lastScreen(), lastScreen().contains("\"Last synced "));
        try (ZipFile zip = new ZipFile(new File(oneDrive.directory, "data_db.zip"))) {
            assertNotNull(zip.getEntry(DatabaseProvider.DATABASE_NAME));
        }
        assertTrue(new File(oneDrive.directory, "version.properties").isFile());

        shareWithASecondInstall(() -> play("click OneDrive", "wait 2", "click Save"));
    }
}
