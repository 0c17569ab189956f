/*
 * Runs the CSV import on a freshly created vault: each test writes CSV text to a cache file, runs
 * AnalyzeTask on it for a source type, and checks both the returned items and the counts the task
 * leaves in the fragment's importResult. All database work goes through one single-thread
 * executor, and each call blocks until it is done. Setup seeds one key titled "Mail" with user
 * "me" and password "old-pass", which rows can duplicate or overwrite. The last test also runs
 * ImportTask on a chosen item and reads the stored key back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import app.dalsatix.passstore.model.bean.KeyItem;
import app.dalsatix.passstore.model.database.table.AccountEntity;
import app.dalsatix.passstore.model.database.table.KeyEntity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the CSV import rests on: each source's header, a missing column, rows that cannot be
 * read, duplicates and keys that replace a key of the vault.
 */
@RunWith(RobolectricTestRunner.class)
public class CsvImportRulesTest {
    /**
     * One worker thread keeps database work off the test thread and runs it in the order it was
     * submitted.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private Application context;

    @Before
    public void openVault() throws Exception {
        // AppContext.application is static, so it is pointed at this test's application before any
        // app code runs.
        context = ApplicationProvider.getApplicationContext();
        AppContext.application = context;
        // Deleting the database file makes each test start from an empty vault.
        context.deleteDatabase(DatabaseProvider.DATABASE_NAME);
        DatabaseProvider.currentDatabase = DatabaseProvider.open(DatabaseProvider.DATABASE_NAME);
        // Account state and the key store are static; resetting them keeps the previous test's
        // account and key out of this one.
        AccountStateHolder.accountState.account = new AccountEntity();
        AccountStateHolder.accountState.settings.cache.loaded = false;
        KeyStoreHolder.INSTANCE.clearKey();
        // The seeded key is what the duplicate and overwrite rules compare rows against.
        onIo(() -> {
            AccountStateHolder.setupMasterPassword(context, "correct horse");
            KeyEntity key = new KeyEntity();
            KeyItem item = new KeyItem();
            item.title = "Mail";
            item.username = "me";
            item.password = "old-pass";
            key.setBean(item);
            DatabaseProvider.getDatabase().keyDao().save(key);
            return null;
        });
    }

    @After
    public void closeVault() {
        // Closed before the executor stops, so no further work can reach the closed database.
        DatabaseProvider.currentDatabase.close();
        io.shutdown();
    }

    private <T> T onIo(Callable<T> work) throws Exception {
        // get() blocks until the work ends and rethrows its failure wrapped in an
        // ExecutionException, so a failing task fails the test.
        return io.submit(work).get();
    }

    /** Reads a file of the given source as the import screen does; the counts are in the fragment. */
    private List<ListItem> analyze(ImportKeyFragment fragment, int type, String csv) throws Exception {
        File file = File.createTempFile("export", ".csv", context.getCacheDir());
        Files.write(file.toPath(), csv.getBytes(StandardCharsets.UTF_8));
        return onIo(new AnalyzeTask(type, fragment, Uri.fromFile(file)));
    }

    @Test
    public void eachSourceFindsItsColumnsInItsOwnHeader() throws Exception {
        // Source types 3, 4, 10 and 12 each use their own header; 10 quotes every field and 12
        // begins with a byte order mark that must not spoil the "Title" match.
        String[][] sources = {
                {"3", "url,username,password,httpRealm\nhttps://a.example,ann,pw1,\n"},
                {"4", "Title,URL,Username,Password,Notes,OTPAuth\nA,https://a.example,ann,pw1,,\n"},
                {"10", "\"Account\",\"Login Name\",\"Password\",\"Web Site\",\"Comments\"\n\"A\",\"ann\",\"pw1\",\"https://a.example\",\"\"\n"},
                {"12", "\uFEFFTitle,URL,Login,Password,OTP,Notes\nA,https://a.example,ann,pw1,,\n"},
        };
        for (String[] source : sources) {
            ImportKeyFragment fragment = new ImportKeyFragment();
            List<ListItem> items = analyze(fragment, Integer.parseInt(source[0]), source[1]);
            // The source type is the failure message, so a failing case names its source.
            assertEquals(source[0], 1, items.size());
            KeyItem item = items.get(0).item;
            assertEquals("ann", item.username);
            assertEquals("pw1", item.password);
            assertEquals("a.example", item.domains.get(0).host);
            // Without a title column the key is named after its site.
            assertEquals(source[0].equals("3") ? "a.example" : "A", item.title);
            // No message means the analysis reported no error.
            assertNull(fragment.importResult.message);
        }
    }

    @Test
    public void aHeaderWithoutAColumnOfTheSourceGivesNoKeysAndSaysSo() throws Exception {
        ImportKeyFragment fragment = new ImportKeyFragment();
        // A type 4 header with no Username column.
        List<ListItem> items = analyze(fragment, 4, "Title,URL,Password,Notes\nA,https://a.example,pw1,\n");
        assertTrue(items.isEmpty());
        assertEquals(ResourceHelper.getString(app.dalsatix.passstore.R.string.import_error_column_missing), fragment.importResult.message);
        // Nothing counts toward the total once a column is missing.
        assertEquals(0, fragment.importResult.totalCount);
    }

    @Test
    public void aSourceWithoutAHeaderMapIsRefused() throws Exception {
        ImportKeyFragment fragment = new ImportKeyFragment();
        // Type 9 has no column mapping, so even a readable header gives no keys and a message.
        assertTrue(analyze(fragment, 9, "name,login_username,login_password\nA,ann,pw1\n").isEmpty());
        assertNotNull(fragment.importResult.message);
    }

    @Test
    public void aRowWithTheVaultsPasswordAndOtherNotesOverwritesTheKey() throws Exception {
        ImportKeyFragment fragment = new ImportKeyFragment();
        // Same title, username and password as the seeded key but other notes: counted as an
        // overwrite, not a duplicate.
        List<ListItem> items = analyze(fragment, 4, "Title,URL,Username,Password,Notes,OTPAuth\nMail,,me,old-pass,new notes,\n");
        assertEquals(0, fragment.importResult.duplicateCount);
        assertEquals(1, fragment.importResult.overwriteCount);
        // The target is the vault key the row would replace.
        assertNotNull(items.get(0).target);
    }

    @Test
    public void rowsAreCountedAsIllegalDuplicateOrOverwriting() throws Exception {
        ImportKeyFragment fragment = new ImportKeyFragment();
        // Traced: the first Notes row and the second Mail row are kept; Short, Empty and Open are
        // illegal (Open's unclosed quote also swallows the Never row); the repeated Notes row and
        // the first Mail row are duplicates.
        List<ListItem> items = analyze(fragment, 4, "Title,URL,Username,Password,Notes,OTPAuth\n"
                // a quoted field keeps its comma, quotes and line break
                + "Notes,,bob,\"p,w \"\"2\"\"\",\"line 1\nline 2\",\n"
                + "Short,https://s.example,sam\n"
                + "Empty,https://e.example,,,only notes,\n"
                + "Notes,,bob,\"p,w \"\"2\"\"\",\"line 1\nline 2\",\n"
                + "Mail,,me,old-pass,,\n"
                + "Mail,,me,new-pass,,otpauth://totp/x?secret=ABC\n"
                + "Open,,olga,\"unclosed,,\n"
                + "Never,,read,pw,,\n");
        ImportResult result = fragment.importResult;
        assertEquals(2, items.size());
        assertEquals(2, result.totalCount);
        // A doubled quote inside a quoted field becomes one quote, and the comma stays part of the
        // field.
        assertEquals("p,w \"2\"", items.get(0).item.password);
        assertEquals("line 1\nline 2", items.get(0).item.desc);
        // A new key, replacing nothing in the vault.
        assertNull(items.get(0).target);
        // Short (too few fields), Empty (no username, no password) and the unclosed quote, which
        // runs to the end of the file.
        assertEquals(3, result.illegalCount);
        // The repeated Notes row, and Mail with the vault's password.
        assertEquals(2, result.duplicateCount);
        assertEquals(1, result.overwriteCount);
        assertNotNull(items.get(1).target);

        // ImportTask returns how many items it stored: here the one overwriting item.
        assertEquals(Integer.valueOf(1), onIo(new ImportTask(Collections.singletonList(items.get(1)))));
        List<KeyEntity> keys = onIo(() -> DatabaseProvider.getDatabase().keyDao().findAllActive());
        // Still one key: the Mail key was replaced, not added beside.
        assertEquals(1, keys.size());
        KeyItem mail = keys.get(0).getBean();
        assertEquals("new-pass", mail.password);
        // The replaced password moves to the key's history.
        assertEquals(Collections.singletonList("old-pass"), mail.passwordHistory);
        // The OTPAuth column fills the key's two-step code.
        assertEquals("otpauth://totp/x?secret=ABC", mail.twoStepCode.text);
    }
}
