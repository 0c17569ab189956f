/*
 * Drives a fresh install through the launcher with a Player to import a Safari-style CSV export,
 * then checks what reaches the database. freshInstall clears the static database, preferences,
 * account and key holders so no earlier test's state carries over, then starts a Player that
 * writes each step's screen to the screen buffer. Steps are played by number through play, and
 * shown cuts the buffer from one step's header so assertions see that step's screen and anything
 * printed after it. Database reads go through the single-thread io executor, which stop shuts
 * down.
 */
package app.dalsatix.passstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import app.dalsatix.passstore.model.bean.KeyItem;
import app.dalsatix.passstore.model.database.table.AccountEntity;
import app.dalsatix.passstore.model.database.table.KeyEntity;
import app.dalsatix.passstore.module.util.FragmentActivity;
import app.dalsatix.passstore.start.Player;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AccountStateHolder;
import unnamed.DatabaseProvider;
import unnamed.KeyStoreHolder;
import unnamed.PrefsManager;

/**
 * Importing another manager's CSV export, played from the launcher: the import dialog (opened as
 * the keys tab's first-run guide opens it), the file picked, the keys read, then imported.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "unnamed")
public class CsvImportStartTest {
    private final ByteArrayOutputStream screen = new ByteArrayOutputStream();
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private Player player;

    @Before
    public void freshInstall() {
        DatabaseProvider.currentDatabase = null;
        PrefsManager.instance = null;
        AccountStateHolder.accountState.account = new AccountEntity();
        KeyStoreHolder.INSTANCE.clearKey();
        player = new Player(new PrintStream(screen, true), new File("target/start-test"));
    }

    @After
    public void stop() {
        io.shutdown();
    }

    /**
     * Fails the test when the numbered step does not play, with the whole screen log as the
     * failure message.
     */
    private void play(int n, String step) {
        assertTrue(screen.toString(), player.step(n, step));
    }

    private String shown(int n) {
        String all = screen.toString();
        // Takes the last header for step n, so shown(9) begins at "== 09"; if that header was
        // never printed, lastIndexOf returns -1 and substring throws.
        return all.substring(all.lastIndexOf(String.format("== %02d", n)));
    }

    @Test
    public void aSafariExportBecomesEncryptedKeysInTheList() throws Exception {
        File csv = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Passwords.csv");
        // Three data rows: Mail's quoted password holds a comma and doubled quotes, Forum's URL
        // has no scheme, and Broken has only two fields, which is why the preview expects two keys
        // and one row left out.
        Files.write(csv.toPath(), ("Title,URL,Username,Password,Notes,OTPAuth\n"
                + "Mail,https://mail.example.com/login,me@example.com,\"pa,ss \"\"1\"\"\",personal,\n"
                + "Forum,forum.example.org,ann,forum-pass,,\n"
                + "Broken,https://broken.example\n").getBytes(StandardCharsets.UTF_8));
        // These setup steps create the master password; the numbered steps below carry on from
        // step 6.
        assertEquals(0, player.play(Arrays.asList("click 同意", "type et_pwd secret123", "type et_pwd_confirm secret123", "click Confirm", "wait 3")));
        assertEquals(MainActivity.class, player.topActivity().getClass());

        play(6, "click \"Import data\""); // the guide's import item
        assertTrue(shown(6).contains("\"Safari\""));
        play(7, "click Safari");
        play(8, "pick " + csv);
        play(9, "wait 2");
        assertEquals(FragmentActivity.class, player.topActivity().getClass());
        assertTrue(shown(9), shown(9).contains("2 keys to import") && shown(9).contains("1 row left out"));
        play(10, "click \"Import 2\"");
        play(11, "wait 2");
        assertTrue(shown(10), shown(10).contains("toast \"2 keys imported\""));
        assertEquals(MainActivity.class, player.topActivity().getClass());
        assertTrue(shown(11).contains("\"Mail\"") && shown(11).contains("\"Forum\""));

        List<KeyEntity> keys = io.submit(() -> DatabaseProvider.getDatabase().keyDao().findAllActive()).get();
        HashMap<String, KeyItem> byTitle = new HashMap<>();
        for (KeyEntity key : keys) {
            // Stored encrypted; the bean is read back with the master key.
            assertTrue(!key.details.contains("forum-pass"));
            byTitle.put(key.getBean().title, key.getBean());
        }
        assertEquals(2, byTitle.size());
        // The CSV quoting is undone: the outer quotes are dropped and each doubled quote becomes
        // one.
        assertEquals("pa,ss \"1\"", byTitle.get("Mail").password);
        assertEquals("forum.example.org", byTitle.get("Forum").domains.get(0).host);
    }
}
