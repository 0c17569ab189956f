/*
 * Runs the net-disk storage against a local stub server that each test starts in a fresh temporary
 * folder, with the app's API base URL pointed at it so every storage call reaches the stub. Each
 * test first gets a real authorization code and token from the stub over HTTP, then rewrites the
 * token's issue time and lifetime to steer the storage's renewal logic. The static prefs singleton
 * and cached sync account are cleared before each start, so a token renewed and kept by one test
 * cannot come back in the next.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.cloudsync.core.model.CloudSyncAccount;
import app.cloudsync.core.platform.baidu.model.BaiduNetDiskTokenResponse;
import app.dalsatix.passstore.MainApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.baidu.BaiduNetDiskServer;

/**
 * The rules the Baidu net disk storage rests on: a token near its end is renewed and kept, a
 * renewal the server refuses asks for a new sign-in, a file of 4 MiB or more goes up in slices,
 * and a reply with an error number fails the call.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class BaiduNetDiskStorageTest {
    /**
     * A new folder for each test, removed afterwards; it holds the stub's file store and the file
     * to upload.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * The stub records each request path in its requests list, which the slicing test counts.
     */
    private BaiduNetDiskServer server;

    @Before
    public void startServer() throws Exception {
        // Both are static, so nulling them makes getSyncAccount read what this test's storage
        // kept, not what an earlier test stored.
        PrefsManager.instance = null;
        CloudSyncStore.cachedAccount = null;
        // The stub gets the app's own key and secret so it accepts the client's credentials.
        server = new BaiduNetDiskServer(temp.newFolder("pan"), NetDiskApi.appInfo.key, NetDiskApi.appInfo.secret).start();
        NetDiskApi.appInfo.setBaseUrl(server.url());
    }

    @After
    public void stopServer() {
        // Stops the stub started in startServer, once after every test.
        server.stop();
    }

    /** An account signed in with a code the server handed out, its token issued that long ago. */
    private CloudSyncAccount signedIn(long systemTime, long expiresIn) throws Exception {
        // Asks the authorize endpoint for a code as a browser would; the answer is a redirect to
        // the bdconnect scheme.
        HttpURLConnection page = (HttpURLConnection) new URL(server.url() + "oauth/2.0/authorize?response_type=code&client_id="
                + NetDiskApi.appInfo.key + "&redirect_uri=bdconnect://success").openConnection();
        // With redirects off, the redirect itself comes back and its Location header can be read
        // instead of being followed to a scheme the connection cannot open.
        page.setInstanceFollowRedirects(false);
        String location = page.getHeaderField("Location");
        // Everything after "code=" is taken as the code, so the stub must put it last in the
        // Location.
        String code = location.substring(location.indexOf("code=") + 5);
        HttpURLConnection token = (HttpURLConnection) new URL(server.url() + "oauth/2.0/token?grant_type=authorization_code&code=" + code
                + "&client_id=" + NetDiskApi.appInfo.key + "&client_secret=" + NetDiskApi.appInfo.secret
                + "&redirect_uri=bdconnect://success").openConnection();
        // Exchanges the code for a token and parses the stub's JSON with the same Gson the storage
        // uses.
        BaiduNetDiskTokenResponse response = NetDiskServices.gson.fromJson(new String(token.getInputStream().readAllBytes()), BaiduNetDiskTokenResponse.class);
        // Callers pass SystemClock.elapsedRealtime(), so the token counts as issued now; expiresIn
        // is in seconds, 240 being the four minutes of the first test.
        response.systemTime = systemTime;
        response.expiresIn = expiresIn;
        CloudSyncAccount account = new CloudSyncAccount();
        account.type = ProviderType.BAIDU.type;
        // The storage reads its token from this JSON, so the edited times are what it sees.
        account.tokenJson = NetDiskServices.gson.toJson(response);
        return account;
    }

    @Test
    public void aTokenNearItsEndIsRenewedAndKept() throws Exception {
        // Four minutes left: less than the five the storage wants.
        CloudSyncAccount account = signedIn(android.os.SystemClock.elapsedRealtime(), 240);
        String signedIn = account.tokenJson;
        // Building the storage is enough to renew; the renewed token is written to the sync store,
        // which getSyncAccount reads back.
        new BaiduNetDiskStorage(account);
        assertNotEquals(signedIn, CloudSyncStore.getSyncAccount().tokenJson);

        // The first refresh token is used up: renewing with it again is refused.
        CloudSyncAccount stale = new CloudSyncAccount();
        stale.type = ProviderType.BAIDU.type;
        // The original JSON, whose refresh token the renewal above has spent.
        stale.tokenJson = signedIn;
        try {
            new BaiduNetDiskStorage(stale);
            fail();
        } catch (Exception e) {
            // An AuthException is what tells the app to ask for a new sign-in.
            assertTrue(e.toString(), e instanceof AuthException);
        }
    }

    @Test
    public void aLargeFileGoesUpInSlicesAndComesBackWhole() throws Exception {
        // 2592000 seconds is 30 days, far from the five-minute margin, so no renewal happens here.
        CloudStorageProvider storage = new BaiduNetDiskStorage(signedIn(android.os.SystemClock.elapsedRealtime(), 2592000));
        // 4 MiB plus one byte: one slice of 4194304 bytes and a second of one byte.
        byte[] data = new byte[4 * 1024 * 1024 + 1];
        // A fixed seed makes the data the same on every run.
        new Random(7).nextBytes(data);
        // The file carries the name the storage uses for the database, which openFile reads back
        // below.
        File zip = temp.newFile(CloudStorageProvider.DATABASE_FILE);
        Files.write(zip.toPath(), data);
        storage.uploadDatabase(zip);
        // Two slice uploads, one for the full 4 MiB and one for the one-byte remainder.
        assertEquals(2, server.requests.stream().filter(r -> r.endsWith("superfile2?method=upload")).count());
        // Slices are written under SPLIT_DIR and must be gone after the upload; names starting
        // with a dot are left out of the count.
        assertEquals(0, new File(StoragePaths.SPLIT_DIR).list((dir, name) -> !name.startsWith(".")).length);
        ByteArrayOutputStream back = new ByteArrayOutputStream();
        // Byte-for-byte comparison, so slices joined out of order or short would fail here.
        storage.openFile(CloudStorageProvider.DATABASE_FILE).copyTo(back);
        assertArrayEquals(data, back.toByteArray());
    }

    @Test
    public void aReplyWithAnErrorNumberFailsTheCall() throws Exception {
        CloudSyncAccount account = signedIn(android.os.SystemClock.elapsedRealtime(), 2592000);
        BaiduNetDiskTokenResponse token = NetDiskServices.gson.fromJson(account.tokenJson, BaiduNetDiskTokenResponse.class);
        // A token the stub never issued, while the times still say it is valid.
        token.accessToken = "not-issued";
        account.tokenJson = NetDiskServices.gson.toJson(token);
        try {
            // The constructor does not renew such a token, so the failure comes from the upload
            // call itself.
            new BaiduNetDiskStorage(account).uploadVersionInfo("version=1".getBytes());
            fail();
        } catch (Exception e) {
            assertTrue(e.toString(), e instanceof ResponseException);
            // The storage must carry the reply's error number into statusCode, here -6.
            assertEquals(-6, ((ResponseException) e).statusCode);
        }
    }
}
