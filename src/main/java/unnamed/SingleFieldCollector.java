package unnamed;

import android.database.Cursor;

import androidx.sqlite.db.SimpleSQLiteQuery;

import app.cloudsync.database.CloudDatabase;
import app.cloudsync.database.SyncEntity;
import app.dalsatix.passstore.model.database.KeyDatabase;

import java.util.HashSet;

/**
 * Merges one synced table of a downloaded copy into the same table of the local vault, row by row
 * by uuid: a row the vault lacks is added, and of two versions of a row the one changed last wins
 * (on a tie the local one stays). Deleted rows (status 2) are rows like any other, so a deletion
 * spreads as well. The rows are copied as they are, details still encrypted, so both copies must
 * share the master key.
 */
public final class SingleFieldCollector {
    public final FieldCollector collector;

    public SingleFieldCollector(FieldCollector collector) {
        this.collector = collector;
    }

    /**
     * Merges every table, pairing the two databases' fields by position. The cloud list needs at
     * least as many entries as the local one, or get(i) throws IndexOutOfBoundsException. Run it in
     * a transaction of the local database.
     */
    public static void mergeFields(KeyDatabase keyDatabase, CloudDatabase cloudDatabase, FieldCollector localDatabase) {
        SingleFieldCollector logger = new SingleFieldCollector(localDatabase);
        int i = 0;
        for (BaseSyncDao localField : keyDatabase.getFields()) {
            BaseSyncDao cloudField = cloudDatabase.getFields().get(i);
            logger.invoke(localField, cloudField);
            i++;
        }
    }

    public void invoke(BaseSyncDao localField, BaseSyncDao cloudField) {
        HashSet<Long> cloudUuids = new HashSet<>();
        try (Cursor cursor = cloudField.query(new SimpleSQLiteQuery(cloudField.selectAllQuery))) {
            int uuidIndex = cursor.getColumnIndex("uuid");
            while (cursor.moveToNext()) {
                long uuid = cursor.getLong(uuidIndex);
                cloudUuids.add(uuid);
                SyncEntity cloudRow = cloudField.findByUuid(uuid);
                SyncEntity localRow = localField.findByUuid(uuid);
                if (localRow == null) {
                    // The local database gives the row its own id.
                    cloudRow.id = 0L;
                    localField.insertAndReturnId(cloudRow);
                    collector.localChanges++;
                } else if (cloudRow.updateTime > localRow.updateTime) {
                    cloudRow.id = localRow.id;
                    localField.update(cloudRow);
                    collector.localChanges++;
                } else if (cloudRow.updateTime < localRow.updateTime) {
                    collector.cloudChanges++;
                }
            }
        }
        try (Cursor cursor = localField.query(new SimpleSQLiteQuery(localField.selectAllQuery))) {
            int uuidIndex = cursor.getColumnIndex("uuid");
            while (cursor.moveToNext()) {
                if (!cloudUuids.contains(cursor.getLong(uuidIndex))) {
                    collector.cloudChanges++;
                }
            }
        }
    }
}
