/*
 * Opens passstore.db with Room once and shares that one instance. It can also list the files that
 * make up a database on disk.
 */
package unnamed;

import androidx.room.Room;

import app.dalsatix.passstore.model.database.KeyDatabase;

import java.io.File;
import java.util.ArrayList;

/**
 * Opens the vault database.
 */
public final class DatabaseProvider {
    public static final DatabaseProvider INSTANCE = new DatabaseProvider();
    public static final String DATABASE_NAME = "passstore.db";

    /**
     * This field is volatile so that a thread skipping the lock in getDatabase still sees a fully
     * built database.
     */
    public static volatile KeyDatabase currentDatabase;

    private DatabaseProvider() {
    }

    /**
     * Each call builds a new Room instance with the crypto-column migration. Only getDatabase
     * caches its result.
     */
    public static KeyDatabase open(String name) {
        return Room.databaseBuilder(AppContext.application, KeyDatabase.class, name)
                .addMigrations(new AddCryptoColumnMigration())
                .build();
    }

    /**
     * The open passstore.db, opened on first use.
     */
    public static KeyDatabase getDatabase() {
        KeyDatabase database = currentDatabase;
        if (database == null) {
            synchronized (INSTANCE) {
                // The field is read again under the lock, because another thread may have opened
                // the database between the first check and taking the lock. Without this second
                // read, two instances could be opened.
                database = currentDatabase;
                if (database == null) {
                    database = open(DATABASE_NAME);
                    currentDatabase = database;
                }
            }
        }
        return database;
    }

    /**
     * The files of a database that exist: the file itself and its -wal, -shm and -journal files.
     */
    public static ArrayList<File> listDatabaseFiles(String name) {
        // The path is resolved in the app's database directory whether or not the file exists. If
        // none of the files exist, the list is empty.
        File file = AppContext.application.getDatabasePath(name);
        ArrayList<File> files = new ArrayList<>();
        for (String suffix : new String[]{"", "-wal", "-shm", "-journal"}) {
            File f = new File(file.getPath() + suffix);
            if (f.exists()) {
                files.add(f);
            }
        }
        return files;
    }
}
