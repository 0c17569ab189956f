/*
 * Tests the sync rules against a plain directory as storage. newVault builds a vault unlocked with
 * a master password and points a LOCAL sync account at a fresh temporary folder. sync() runs a
 * full download-and-upload through CloudSyncManager. The merge test calls
 * SingleFieldCollector.mergeFields directly on two copies of one database. The other tests run
 * whole syncs and inspect the stored version in preferences, the returned record, and the titles
 * of active keys. Preferences, cached sync state, the account and the key are static, so newVault
 * resets them before anything else.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import app.cloudsync.core.model.CloudSyncAccount;
import app.cloudsync.core.model.CloudSyncRecord;
import app.dalsatix.passstore.MainApplication;
import app.dalsatix.passstore.model.bean.KeyItem;
import app.dalsatix.passstore.model.database.KeyDatabase;
import app.dalsatix.passstore.model.database.table.AccountEntity;
import app.dalsatix.passstore.model.database.table.KeyEntity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The rules the sync rests on: how a downloaded copy merges into the vault, and when a copy is
 * refused or replaces the vault. The storage is a plain directory (a local folder without the
 * folder picker).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class SyncEngineTest {
    /**
     * A fresh folder for each test, holding the storage directory and the copy put aside.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private Application context;

    @Before
    public void newVault() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        // Cached preferences and sync state are dropped, so no storage address or version carries
        // over from an earlier test.
        PrefsManager.instance = null;
        CloudSyncStore.cachedAccount = null;
        CloudSyncStore.cachedRecord = null;
        context.deleteDatabase(DatabaseProvider.DATABASE_NAME);
        DatabaseProvider.currentDatabase = DatabaseProvider.open(DatabaseProvider.DATABASE_NAME);
        AccountStateHolder.accountState.account = new AccountEntity();
        KeyStoreHolder.INSTANCE.clearKey();
        // Done on the background thread, which leaves the vault unlocked with this password.
        onIo(() -> {
            AccountStateHolder.setupMasterPassword(context, "correct horse");
            return null;
        });
        CloudSyncAccount account = new CloudSyncAccount();
        // The account is a LOCAL storage whose url is the file: Uri of the new folder.
        account.type = ProviderType.LOCAL.type;
        account.url = Uri.fromFile(temp.newFolder("storage")).toString();
        CloudSyncStore.setSyncAccount(account);
    }

    @After
    public void closeVault() {
        DatabaseProvider.currentDatabase.close();
        io.shutdown();
    }

    private <T> T onIo(Callable<T> work) throws Exception {
        return io.submit(work).get();
    }

    private static CloudSyncRecord sync() {
        // DOWNLOAD and UPLOAD are combined as bit flags for a full sync; the lock state and the 1
        // are passed as given.
        return CloudSyncManager.runSync(new SyncRequest(AccountStateHolder.lockState, 1, SyncRequest.DOWNLOAD | SyncRequest.UPLOAD));
    }

    /**
     * Builds a key with the same order of steps the app uses (setBean, prepare, touch) and stores
     * the id the insert returns on the entity.
     */
    private static KeyEntity key(KeyDatabase database, String title) throws InterruptedException {
        // Update times a few milliseconds apart, so which change came last is clear.
        Thread.sleep(5);
        KeyEntity key = new KeyEntity();
        KeyItem item = new KeyItem();
        item.title = title;
        key.setBean(item);
        key.prepare();
        key.touch();
        key.id = database.keyDao().insertAndReturnId(key);
        return key;
    }

    private static void edit(KeyDatabase database, KeyEntity key, String title) throws InterruptedException {
        Thread.sleep(5);
        // The row is reloaded by uuid, so the same entity can be used to edit either copy; the two
        // copies share uuids because one is a file copy of the other.
        KeyEntity row = (KeyEntity) database.keyDao().findByUuid(key.uuid);
        KeyItem item = row.getBean();
        item.title = title;
        row.prepare();
        row.touch();
        database.keyDao().update(row);
    }

    /**
     * Only active rows are listed, sorted in natural order, so the result does not depend on query
     * order.
     */
    private static List<String> titles(KeyDatabase database) {
        List<String> titles = new ArrayList<>();
        for (KeyEntity key : database.keyDao().findAllActive()) {
            titles.add(key.getBean().title);
        }
        titles.sort(null);
        return titles;
    }

    @Test
    public void theRowChangedLastWinsAndDeletionsSpread() throws Exception {
        KeyDatabase local = DatabaseProvider.getDatabase();
        // The three keys are inserted in one background call, each at least 5 ms after the last.
        List<KeyEntity> keys = onIo(() -> List.of(key(local, "Mail"), key(local, "Bank"), key(local, "Shop")));
        // The other copy starts as this vault, then each side changes it.
        DatabaseManager.openDatabase(new DatabaseManager(), 1).close();
        // A file copy under a second name, so both databases hold the same rows and uuids.
        Files.copy(context.getDatabasePath(DatabaseProvider.DATABASE_NAME).toPath(), context.getDatabasePath("other").toPath());
        KeyDatabase other = DatabaseProvider.open("other");
        FieldCollector collector = new FieldCollector();
        onIo(() -> {
            // On the other copy Mail is renamed, Bank gets status 2 and Wifi is added. Then Shop
            // is renamed here last, so its update time is the newest of all.
            edit(other, keys.get(0), "Mail (other)");
            KeyEntity bank = (KeyEntity) other.keyDao().findByUuid(keys.get(1).uuid);
            Thread.sleep(5);
            bank.status = 2;
            bank.touch();
            other.keyDao().update(bank);
            key(other, "Wifi");
            edit(local, keys.get(2), "Shop (here)");
            // The merge runs inside one transaction on the local database, so a failure part-way
            // leaves nothing half merged.
            local.runInTransaction(() -> SingleFieldCollector.mergeFields(local, other, collector));
            return null;
        });
        // Mail takes the other copy's title, Bank with status 2 is gone, Wifi arrives, and Shop
        // keeps the title changed here.
        assertEquals(List.of("Mail (other)", "Shop (here)", "Wifi"), onIo(() -> titles(local)));
        // Mail, Bank and Wifi came in; only Shop is newer here than there.
        assertEquals(3, collector.localChanges);
        assertEquals(1, collector.cloudChanges);
        // Only the second database is closed here; closeVault closes the current one.
        other.close();
    }

    @Test
    public void aChangeThatADownloadOnlySyncLeftHereGoesUpAtTheNextSync() throws Exception {
        onIo(() -> key(DatabaseProvider.getDatabase(), "Mail"));
        // The first full sync uploads and stores a version under KEY_VERSION, which is kept for
        // the comparison at the end.
        assertTrue(onIo(SyncEngineTest::sync).success);
        String version = PrefsManager.getInstance().prefs.getString(CloudSyncManager.KEY_VERSION, null);
        // Bank is added after that upload, so only this install has it when the download-only sync
        // runs.
        onIo(() -> key(DatabaseProvider.getDatabase(), "Bank"));
        // The sync after an unlock only downloads.
        assertTrue(onIo(() -> CloudSyncManager.runSync(new SyncRequest(AccountStateHolder.lockState, 1, SyncRequest.DOWNLOAD))).success);
        assertTrue(onIo(SyncEngineTest::sync).success);
        // The upload wrote a new version.
        assertNotEquals(version, PrefsManager.getInstance().prefs.getString(CloudSyncManager.KEY_VERSION, null));
    }

    @Test
    public void anotherVaultIsRefusedAndLeftAlone() throws Exception {
        onIo(() -> key(DatabaseProvider.getDatabase(), "Mail"));
        // Puts this vault's data on the shared storage first.
        assertTrue(onIo(SyncEngineTest::sync).success);

        // Another vault, with its own master password, on the same storage.
        DatabaseProvider.currentDatabase.close();
        context.deleteDatabase(DatabaseProvider.DATABASE_NAME);
        DatabaseProvider.currentDatabase = DatabaseProvider.open(DatabaseProvider.DATABASE_NAME);
        AccountStateHolder.accountState.account = new AccountEntity();
        PrefsManager.getInstance().prefs.edit().remove(CloudSyncManager.KEY_VERSION).commit();
        onIo(() -> {
            AccountStateHolder.setupMasterPassword(context, "other horse");
            return key(DatabaseProvider.getDatabase(), "Bank");
        });
        // The sync fails with the other-vault message from the app's resources.
        CloudSyncRecord record = onIo(SyncEngineTest::sync);
        assertFalse(record.success);
        assertEquals(context.getString(app.dalsatix.passstore.R.string.sync_tip_cloud_other_vault), record.errorMsg);
        // Local data is untouched: only the key of the second vault remains.
        assertEquals(List.of("Bank"), onIo(() -> titles(DatabaseProvider.getDatabase())));
    }

    @Test
    public void aMasterPasswordChangedElsewhereReplacesTheVault() throws Exception {
        onIo(() -> key(DatabaseProvider.getDatabase(), "Mail"));
        assertTrue(onIo(SyncEngineTest::sync).success);
        // The version from before the password change, given back to the put-aside copy below.
        String version = PrefsManager.getInstance().prefs.getString(CloudSyncManager.KEY_VERSION, null);

        // This install as it is now, put aside as the other install.
        DatabaseProvider.currentDatabase.close();
        File aside = temp.newFile("aside.db");
        // REPLACE_EXISTING is needed because newFile has already created the file, empty.
        Files.copy(context.getDatabasePath(DatabaseProvider.DATABASE_NAME).toPath(), aside.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        DatabaseProvider.currentDatabase = DatabaseProvider.open(DatabaseProvider.DATABASE_NAME);
        // Here the master password changes, and the sync takes the change to the storage.
        onIo(() -> new PasswordChangeTask(true, "new horse", null).call());
        String newLogin = AccountStateHolder.accountState.account.login;
        assertTrue(onIo(SyncEngineTest::sync).success);

        // The other install, still with the old password, syncs.
        DatabaseProvider.currentDatabase.close();
        // Every file listDatabaseFiles returns for the vault is deleted, so none of the changed
        // vault's files stay beside the restored copy.
        for (File file : DatabaseProvider.listDatabaseFiles(DatabaseProvider.DATABASE_NAME)) {
            file.delete();
        }
        Files.copy(aside.toPath(), context.getDatabasePath(DatabaseProvider.DATABASE_NAME).toPath());
        DatabaseProvider.currentDatabase = DatabaseProvider.open(DatabaseProvider.DATABASE_NAME);
        // Restores the older version, as the other install would still have it.
        PrefsManager.getInstance().prefs.edit().putString(CloudSyncManager.KEY_VERSION, version).commit();
        onIo(() -> {
            AccountStateHolder.instance.refreshAccount();
            return null;
        });
        assertNotEquals(newLogin, AccountStateHolder.accountState.account.login);
        CloudSyncRecord record = onIo(SyncEngineTest::sync);
        // The sync succeeds and replaces the vault here from the storage.
        assertTrue(record.success);
        assertTrue(record.localUpdate);
        // The vault now opens with the new password only.
        assertEquals(newLogin, AccountStateHolder.accountState.account.login);
        // The replaced vault is left locked, with no key in memory.
        assertFalse(KeyStoreHolder.INSTANCE.isUnlocked());
        assertTrue(MfUtils.isKey(onIo(() -> AccountStateHolder.deriveKey("new horse"))));
    }
}
