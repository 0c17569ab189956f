/*
 * Opens, clears and migrates the app's KeyDatabase files and names backup files. openDatabase
 * picks the file from flag bit 1 and, unless flag bit 2 is set, runs a write-ahead-log checkpoint
 * before returning. The other methods work on the "server_data" and "passstore.db" files through
 * DatabaseProvider.
 */
package unnamed;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.dalsatix.passstore.model.database.KeyDatabase;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class DatabaseManager {
    /**
     * The fixed US locale keeps the date digits ASCII whatever the device language.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);

    public static KeyDatabase openDatabase(DatabaseManager databaseManager, int flags) throws DatabaseException {
        String name;
        // Bit 1 selects passstore.db, and its absence selects server_data. Flags 3 opens
        // passstore.db with no checkpoint; flags 0 opens server_data and checkpoints.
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

        // Any failure during the checkpoint closes the database before it is rethrown as
        // DatabaseException, so no half-opened database is returned.
        if (checkpoint) {
            try {
                SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
                if (db.isWriteAheadLoggingEnabled()) {
                    // A checkpoint inside an open transaction is refused. The
                    // IllegalStateException is caught below and becomes a DatabaseException after
                    // the close.
                    if (db.inTransaction()) {
                        throw new IllegalStateException("Wal checkpoint cannot be disabled while in a transaction");
                    }
                    // The pragma answers with a row, which execSQL refuses on older Android
                    // versions, so it runs as a query whose first row is read.
                    try (Cursor cursor = db.query("PRAGMA wal_checkpoint;")) {
                        cursor.moveToFirst();
                    }
                    // With WAL off, no checkpoint runs and the database is returned after the try
                    // block.
                    return database;
                }
            } catch (Exception e) {
                database.close();
                throw new DatabaseException(e);
            }
        }
        return database;
    }

    public final void clearServerData() {
        DatabaseProvider.INSTANCE.getClass();
        // Deletes every file belonging to "server_data". A file that cannot be deleted is left in
        // place.
        ArrayList list = DatabaseProvider.listDatabaseFiles("server_data");
        try {
            for (File file : (ArrayList<File>) list) {
                file.delete();
            }
        } catch (Exception e) {
            // failures while deleting are ignored
        }
    }

    public final String createBackupFileName() {
        final Date date = new Date();
        // The name carries today's date as eight digits, yyyyMMdd.
        return "PassStore_Data_" + this.dateFormat.format(date) + ".passstore";
    }

    public final boolean migrateServerDatabase() {
        DatabaseProvider.INSTANCE.getClass();
        // Renames the server_data file to passstore.db and, only if the rename succeeds, opens it
        // as the current database. Otherwise it returns false and opens nothing.
        if (AppContext.application.getDatabasePath("server_data").renameTo(AppContext.application.getDatabasePath("passstore.db"))) {
            DatabaseProvider.currentDatabase = DatabaseProvider.open("passstore.db");
            return true;
        } else {
            return false;
        }
    }
}
