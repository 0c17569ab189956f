package unnamed;

import android.app.Application;
import android.net.Uri;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.database.KeyDatabase;
import app.dalsatix.passstore.model.database.table.AccountEntity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

/**
 * Restores a local backup: a copy of "passstore.db" (PassStore_Data_yyyyMMdd.passstore) chosen by
 * the user. Runs on an io thread and returns an ImportResult whose message is null on success.
 */
public final class LocalImportTask implements Callable<ImportResult> {
    public final Uri uri;
    /**
     * Passed to DatabaseManager.openDatabase for the incoming copy. The setup screen passes 0: the
     * copy is opened as "server_data" and checkpointed.
     */
    public final int flags;

    public LocalImportTask(Uri uri, int flags) {
        this.uri = uri;
        this.flags = flags;
    }

    @Override
    public ImportResult call() throws Exception {
        Application context = AppContext.application;
        DatabaseManager manager = new DatabaseManager();
        ImportResult result = new ImportResult();
        // The file is first copied in as "server_data", over whatever an earlier import left.
        manager.clearServerData();
        File incoming = context.getDatabasePath("server_data");
        incoming.getParentFile().mkdirs();
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new FileNotFoundException(uri.toString());
            }
            try (OutputStream out = new FileOutputStream(incoming)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            }
        }

        // Opening the copy checks it against the vault schema and migrates an older one. A backup
        // is only of use when it holds an account with a master password.
        AccountEntity account;
        try {
            KeyDatabase database = DatabaseManager.openDatabase(manager, flags);
            try {
                account = database.accountDao().queryAccount();
            } finally {
                database.close();
            }
        } catch (Exception e) {
            manager.clearServerData();
            throw e;
        }
        if (account == null || account.login == null) {
            manager.clearServerData();
            result.message = context.getString(R.string.sync_tip_import_no_vault);
            return result;
        }

        if (!replaceVault(manager)) {
            result.message = context.getString(R.string.sync_tip_import_replace_fail);
        }
        return result;
    }

    /**
     * Replaces the vault with "server_data", which has been checked. False when the file could not
     * take the vault's place; the vault is then open again as it was. Cloud sync restores with it
     * too.
     */
    public static boolean replaceVault(DatabaseManager manager) {
        // The open vault is closed before its file is replaced. Its -wal, -shm and -journal files
        // are removed too, or SQLite would apply them to the restored file.
        KeyDatabase current = DatabaseProvider.currentDatabase;
        if (current != null) {
            current.close();
        }
        for (File file : DatabaseProvider.listDatabaseFiles(DatabaseProvider.DATABASE_NAME)) {
            if (!file.getName().equals(DatabaseProvider.DATABASE_NAME)) {
                file.delete();
            }
        }
        if (!manager.migrateServerDatabase()) {
            DatabaseProvider.currentDatabase = DatabaseProvider.open(DatabaseProvider.DATABASE_NAME);
            manager.clearServerData();
            return false;
        }
        manager.clearServerData();

        // A key held in memory belongs to the replaced vault. The restored one unlocks with its
        // own master password.
        KeyStoreHolder.INSTANCE.clearKey();
        AccountStateHolder.instance.refreshAccount();
        return true;
    }
}
