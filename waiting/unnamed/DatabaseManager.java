package unnamed;

import app.dalsatix.passstore.model.database.KeyDatabase;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class DatabaseManager {
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);

    /**
     * Flag bit 1 opens "passstore.db" instead of "server_data". Bit 2 skips the WAL checkpoint.
     * Any failure during the checkpoint surfaces as DatabaseException.
     */
    public static KeyDatabase openDatabase(DatabaseManager databaseManager, int flags) throws DatabaseException {
        String name;
        if ((flags & 1) != 0) {
            name = null;
        } else {
            name = "server_data";
        }
        boolean checkpoint = (flags & 2) == 0;
        databaseManager.getClass();
        KeyDatabase database;
        if (name == null) {
            DatabaseProvider.INSTANCE.getClass();
            database = DatabaseProvider.open("passstore.db");
        } else {
            DatabaseProvider.INSTANCE.getClass();
            database = DatabaseProvider.open(name);
        }

        if (checkpoint) {
            try {
                DatabaseWrapper db = database.getOpenHelper().getWritableDatabase();
                // The checkpoint runs only when write-ahead logging is on, and it is refused
                // inside a transaction.
                if (db.isWriteAheadLoggingEnabled()) {
                    if (db.inTransaction()) {
                        throw new IllegalStateException("Wal checkpoint cannot be disabled while in a transaction");
                    }
                    db.execSql("PRAGMA wal_checkpoint;");
                    return database;
                }
            } catch (Exception e) {
                throw new DatabaseException();
            }
        }
        return database;
    }

    public final void clearServerData() {
        DatabaseProvider.INSTANCE.getClass();
        // Deletes every file belonging to "server_data". The first failure silently ends the loop,
        // which can leave later files in place.
        ArrayList list = DatabaseProvider.listDatabaseFiles("server_data");
        int mode = FileRemover.mode;
        try {
            for (File file : (ArrayList<File>) list) {
                FileRemover.delete(file);
            }
        } catch (Exception e) {
            // failures while deleting are ignored
        }
    }

    /**
     * Locale.US keeps the yyyyMMdd digits independent of the device locale.
     */
    public final String createBackupFileName() {
        final Date date = new Date();
        return "PassStore_Data_" + this.dateFormat.format(date) + ".passstore";
    }

    public final boolean migrateServerDatabase() {
        DatabaseProvider.INSTANCE.getClass();
        // The current database is reopened only if the rename succeeds. On failure it is left as
        // it was and false is returned.
        if (MainApplication2.instance.getDatabasePath("server_data").renameTo(MainApplication2.instance.getDatabasePath("passstore.db"))) {
            DatabaseProvider.currentDatabase = DatabaseProvider.open("passstore.db");
            return true;
        } else {
            return false;
        }
    }
}
