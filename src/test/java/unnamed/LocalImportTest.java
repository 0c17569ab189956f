/*
 * Tests a full local restore: a master password is set, a backup is made by copying the vault's
 * database file, and then the vault is wiped to look like a fresh install. LocalImportTask is then
 * given first a file that is not a database and then the backup. The test checks that the bad file
 * changes nothing, and that the backup brings back the account locked, opening only with its own
 * password. The vault lives in static state (DatabaseProvider.currentDatabase,
 * AccountStateHolder.accountState, KeyStoreHolder.INSTANCE), which openDatabase resets before the
 * test. All database work goes through onIo.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import app.dalsatix.passstore.model.database.KeyDatabase;
import app.dalsatix.passstore.model.database.table.AccountEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalImportTest {
    /**
     * One background thread, so submitted work runs one task at a time in the order the test
     * submits it; closeDatabase shuts it down.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private Application context;

    @Before
    public void openDatabase() {
        context = ApplicationProvider.getApplicationContext();
        // The static application reference is set before any other setup step, so code run later
        // in the test sees this test's context.
        AppContext.application = context;
        // Removes any database file left behind, so the test starts from an empty vault.
        context.deleteDatabase(DatabaseProvider.DATABASE_NAME);
        DatabaseProvider.currentDatabase = DatabaseProvider.open(DatabaseProvider.DATABASE_NAME);
        // Account and in-memory key are static, so they are reset here explicitly rather than
        // through a new test instance.
        AccountStateHolder.accountState.account = new AccountEntity();
        KeyStoreHolder.INSTANCE.clearKey();
    }

    @After
    public void closeDatabase() {
        // Closes whichever database is current at the end, including one the test reopened itself.
        DatabaseProvider.currentDatabase.close();
        io.shutdown();
    }

    /** Room asserts that queries run off the main thread. */
    private <T> T onIo(Callable<T> work) throws Exception {
        // get() blocks until the work ends and rethrows its failure wrapped in an
        // ExecutionException, so a failing query fails the test.
        return io.submit(work).get();
    }

    @Test
    public void backupRestoresIntoFreshVaultAndUnlocksWithItsPassword() throws Exception {
        // A vault with a master password, backed up the way DatabaseManager names and checkpoints it.
        onIo(() -> {
            // Run on the background thread because setting the password writes the account row.
            AccountStateHolder.setupMasterPassword(context, "backup horse");
            return null;
        });
        DatabaseManager manager = new DatabaseManager();
        File backup = new File(context.getCacheDir(), manager.createBackupFileName());
        onIo(() -> {
            // The handle is closed before the copy, so the file on disk is copied and not a vault
            // still open for writing.
            KeyDatabase database = DatabaseManager.openDatabase(manager, 1);
            database.close();
            Files.copy(context.getDatabasePath(DatabaseProvider.DATABASE_NAME).toPath(), backup.toPath());
            return null;
        });
        // The name must be PassStore_Data_, then exactly eight digits, then .passstore.
        assertTrue(backup.getName().matches("PassStore_Data_\\d{8}\\.passstore"));

        // A fresh install: an empty vault, locked.
        DatabaseProvider.currentDatabase.close();
        // The open database is closed first, then its file is deleted and a new empty one opened,
        // as in openDatabase.
        context.deleteDatabase(DatabaseProvider.DATABASE_NAME);
        DatabaseProvider.currentDatabase = DatabaseProvider.open(DatabaseProvider.DATABASE_NAME);
        AccountStateHolder.accountState.account = new AccountEntity();
        KeyStoreHolder.INSTANCE.clearKey();
        // With no account row, queryAccount returns null, which proves the vault is empty.
        assertNull(onIo(() -> DatabaseProvider.getDatabase().accountDao().queryAccount()));

        // A file that is no vault is refused and leaves the vault as it was.
        File junk = new File(context.getCacheDir(), "notes.passstore");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            // Any bytes that do not form a database will do.
            out.write("not a database".getBytes("UTF-8"));
        }
        // The import task is a Callable run on the background thread; the 0 is passed as it is.
        ImportResult refused = onIo(new LocalImportTask(Uri.fromFile(junk), 0));
        // A non-null message marks the refusal, and a still-null login shows the account in memory
        // was not replaced.
        assertNotNull(refused.message);
        assertNull(AccountStateHolder.accountState.account.login);

        // A null message marks a successful import.
        ImportResult result = onIo(new LocalImportTask(Uri.fromFile(backup), 0));
        assertNull(result.message);
        // After the import, no database named server_data exists.
        assertFalse(context.getDatabasePath("server_data").exists());
        AccountEntity account = AccountStateHolder.accountState.account;
        assertNotNull(account.login);
        // The account in memory must match the row now stored, so the import also reloaded the
        // in-memory account.
        assertEquals(account.login, onIo(() -> DatabaseProvider.getDatabase().accountDao().queryAccount()).login);
        // isUnset is true, as after lock() in VaultTest, so the restored vault is still locked.
        assertTrue(AccountStateHolder.isUnset());
        // Only the password set before the backup derives a valid key; any other password is
        // refused.
        assertFalse(MfUtils.isKey(onIo(() -> AccountStateHolder.deriveKey("wrong horse"))));
        assertTrue(MfUtils.isKey(onIo(() -> AccountStateHolder.deriveKey("backup horse"))));
    }
}
