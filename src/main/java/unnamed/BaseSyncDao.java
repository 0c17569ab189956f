package unnamed;

import android.database.Cursor;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.cloudsync.database.SyncEntity;

/**
 * The operations sync needs on every synced table. The table comes from the @Table annotation of
 * the DAO.
 */
public abstract class BaseSyncDao {
    public final String tableName;
    /** Every row of the table, deleted ones included. */
    public final String selectAllQuery;
    /** The row id for a uuid, read with count. */
    public final String idQuery;
    public final String uuidQuery;

    protected BaseSyncDao() {
        tableName = getClass().getAnnotation(Table.class).tableName();
        selectAllQuery = "SELECT * FROM `" + tableName + "`";
        idQuery = "SELECT `id` FROM `" + tableName + "` WHERE `uuid` = ?";
        uuidQuery = "SELECT * FROM `" + tableName + "` WHERE `uuid` = ?";
    }

    public abstract void update(SyncEntity entity);

    public abstract long insertAndReturnId(SyncEntity entity);

    public abstract void delete(SyncEntity entity);

    /** The first row of a raw query, or null. */
    public abstract SyncEntity find(SupportSQLiteQuery query);

    /** Column 0 of the first row of a raw query as a long, or 0. */
    public abstract long count(SupportSQLiteQuery query);

    public abstract Cursor query(SupportSQLiteQuery query);

    public final SyncEntity findByUuid(long uuid) {
        return find(new SimpleSQLiteQuery(uuidQuery, new Object[]{uuid}));
    }
}
