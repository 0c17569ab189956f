/*
 * Drives the app under Robolectric with a scripted Player that prints each step's screen into a
 * buffer. The first test confirms the master password, with a wrong attempt first, and exports the
 * vault to a file. The second test builds a backup from a separate vault, wipes that vault, and
 * restores the file at first run, where only the backup's own password unlocks it. Database work
 * runs on one background thread.
 */
package app.dalsatix.passstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;

import app.dalsatix.passstore.model.bean.KeyItem;
import app.dalsatix.passstore.model.database.table.AccountEntity;
import app.dalsatix.passstore.model.database.table.KeyEntity;
import app.dalsatix.passstore.module.util.GuidanceActivity;
import app.dalsatix.passstore.start.Player;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AccountStateHolder;
import unnamed.DatabaseManager;
import unnamed.DatabaseProvider;
import unnamed.KeyStoreHolder;
import unnamed.LocalExportTask;
import unnamed.PasswordConfirmFragment;
import unnamed.PrefsManager;

/**
 * Backing the vault up to a file after the master password is entered again, and restoring such a
 * file at first run, played from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "unnamed")
public class BackupRestoreTest {
    /**
     * Everything the player prints builds up here, and each assertion uses it as its message, so a
     * failure shows every screen so far.
     */
    private final ByteArrayOutputStream screen = new ByteArrayOutputStream();
    /**
     * A single worker runs database calls one at a time, in the order they are submitted.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private Player player;

    @Before
    public void freshInstall() {
        // Clearing these static holders makes each test start like a new install. The second test
        // calls this again partway through, after deleting the database.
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

    private void play(int n, String step) {
        assertTrue(screen.toString(), player.step(n, step));
    }

    /**
     * The numbered steps that follow pick up after the list: five steps come before step 6 in the
     * first test, and four before step 5 in the second.
     */
    private void play(List<String> steps) {
        assertEquals(screen.toString(), 0, player.play(steps));
    }

    /** What step n printed. */
    private String shown(int n) {
        String all = screen.toString();
        // lastIndexOf finds the newest header, formatted as two digits (step 9 gives "== 09"). A
        // step that never printed gives -1, and substring then throws.
        return all.substring(all.lastIndexOf(String.format("== %02d", n)));
    }

    /** Room asserts that queries run off the main thread. */
    private <T> T onIo(Callable<T> work) throws Exception {
        // get() blocks until the work is done and rethrows any failure wrapped in
        // ExecutionException.
        return io.submit(work).get();
    }

    private static void insertKey(String title, String username) {
        KeyEntity key = new KeyEntity();
        KeyItem item = new KeyItem();
        item.title = title;
        item.username = username;
        key.setBean(item);
        key.prepare();
        key.touch();
        DatabaseProvider.getDatabase().keyDao().insertAndReturnId(key);
    }

    /**
     * Opens the backup file directly as a read-only SQLite database, so the count does not go
     * through the app's own database.
     */
    private static int countKeys(File vault) {
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(vault.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT count(*) FROM key_data", null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void theVaultIsBackedUpOnceTheMasterPasswordIsEnteredAgain() throws Exception {
        play(Arrays.asList("click 同意", "type et_pwd secret123", "type et_pwd_confirm secret123", "click Confirm", "wait 3"));
        onIo(() -> {
            insertKey("Mail", "me@example.com");
            return null;
        });
        // The export's opener launches the confirm screen and, on true, writes the backup where
        // the user chose (here a file named as DatabaseManager names backups).
        File backup = new File(RuntimeEnvironment.getApplication().getCacheDir(), new DatabaseManager().createBackupFileName());
        // A one-element array lets the result lambda record the contract's boolean.
        boolean[] confirmed = {false};
        ComponentActivity main = (ComponentActivity) player.topActivity();
        ActivityResultLauncher<Unit> launcher = main.getActivityResultRegistry()
                .register("backup", new PasswordConfirmFragment.PasswordConfirmContract(), ok -> confirmed[0] = ok);
        launcher.launch(Unit.INSTANCE);
        play(6, "wait 1");
        play(7, "type et_old_pwd_confirm secret999");
        play(8, "click Continue");
        play(9, "wait 3");
        // The wrong password leaves the confirm screen open. The retry at step 10 uses the
        // password set during setup.
        assertTrue(shown(9).contains("Wrong master password"));
        play(10, "type et_old_pwd_confirm secret123");
        play(11, "click Continue");
        play(12, "wait 3");
        assertTrue(confirmed[0]);
        assertEquals(MainActivity.class, player.topActivity().getClass());
        // LocalExportTask is a Callable that returns the Uri it wrote. It runs on the io thread
        // because it reads the database.
        assertEquals(Uri.fromFile(backup), onIo(new LocalExportTask(Uri.fromFile(backup))));
        // Eight digits before the extension, as in PassStore_Data_20240102.passstore.
        assertTrue(backup.getName().matches("PassStore_Data_\\d{8}\\.passstore"));
        assertEquals(1, countKeys(backup));
    }

    @Test
    public void aBackupRestoredAtFirstRunOpensWithItsOwnPasswordAndHasItsKeys() throws Exception {
        // The backup: another vault with two keys, backed up as the export writes it.
        File backup = new File(RuntimeEnvironment.getApplication().getCacheDir(), "PassStore_Data_20240102.passstore");
        onIo(() -> {
            AccountStateHolder.setupMasterPassword(RuntimeEnvironment.getApplication(), "backup horse");
            insertKey("Mail", "me@example.com");
            insertKey("Bank", "acct-7");
            new LocalExportTask(Uri.fromFile(backup)).call();
            // Closing the database releases the file, so deleteDatabase can remove it. After
            // freshInstall, the backup file is the only trace of this vault.
            DatabaseProvider.getDatabase().close();
            return null;
        });
        RuntimeEnvironment.getApplication().deleteDatabase(DatabaseProvider.DATABASE_NAME);
        freshInstall();

        play(Arrays.asList("click 同意", "click Restore", "click Restore a local backup", "pick " + backup));
        play(5, "wait 3");
        assertTrue(shown(5).contains("\"Unlock\""));
        play(6, "type et_pwd secret123");
        play(7, "click Unlock");
        play(8, "wait 3");
        assertTrue(shown(8).contains("Wrong master password"));
        // The wrong password keeps GuidanceActivity on top. Only "backup horse", the password set
        // when the backup was made, reaches MainActivity.
        assertEquals(GuidanceActivity.class, player.topActivity().getClass());
        play(9, "type et_pwd backup horse");
        play(10, "click Unlock");
        play(11, "wait 3");
        assertEquals(MainActivity.class, player.topActivity().getClass());
        assertTrue(shown(11).contains("\"Mail\"") && shown(11).contains("\"Bank\""));
    }
}
