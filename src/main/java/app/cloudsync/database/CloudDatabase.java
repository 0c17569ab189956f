package app.cloudsync.database;

import androidx.room.RoomDatabase;

import java.util.ArrayList;

import unnamed.BaseSyncDao;

/**
 * A database that cloud sync can merge: the DAOs of its synced tables, in the same order in every
 * copy, so a local copy and a downloaded one pair up table by table.
 */
public abstract class CloudDatabase extends RoomDatabase {
    public abstract ArrayList<BaseSyncDao> getFields();
}
