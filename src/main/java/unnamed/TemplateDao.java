/*
 * Room data access for the template_data table, storing TemplateEntity rows behind the BaseSyncDao
 * methods that take SyncEntity and SupportSQLiteQuery. Writes go through DBUtil.performBlocking as
 * writable and in a transaction, each handing a TemplateWriteBlock the DAO, the entity and an
 * operation number: update passes 0, delete 1 and insertAndReturnId 2. find, count and
 * findAllActiveList run read-only without a transaction; the first two use QueryFunction on a
 * copied raw query, while findAllActiveList steps a prepared statement and maps each row with
 * readTemplateEntity.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.cloudsync.database.SyncEntity;
import app.dalsatix.passstore.model.database.table.TemplateEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Table(tableName = "template_data")
public final class TemplateDao extends BaseSyncDao {
    public final TemplateEntityInsertAdapter entityAdapter;

    public final TemplateEntityDeleteAdapter cursorAdapter;

    public final TemplateEntityUpdateAdapter syncAdapter;

    public final RoomDatabase database;

    public TemplateDao(RoomDatabase database) {
        this.database = database;
        entityAdapter = new TemplateEntityInsertAdapter();
        cursorAdapter = new TemplateEntityDeleteAdapter();
        syncAdapter = new TemplateEntityUpdateAdapter();
    }

    public static TemplateEntity readTemplateEntity(SQLiteStatement stmt) {
        // Columns are looked up by name, so a SELECT returning only some of them still maps; -1
        // marks a column missing from the result, and its field keeps TemplateEntity's default.
        int _columnIndexDetails = SQLiteStatementUtil.getColumnIndex(stmt, "details");
        int _columnIndexId = SQLiteStatementUtil.getColumnIndex(stmt, "id");
        int _columnIndexUuid = SQLiteStatementUtil.getColumnIndex(stmt, "uuid");
        int _columnIndexStatus = SQLiteStatementUtil.getColumnIndex(stmt, "status");
        int _columnIndexVersion = SQLiteStatementUtil.getColumnIndex(stmt, "version");
        int _columnIndexCreateTime = SQLiteStatementUtil.getColumnIndex(stmt, "create_time");
        int _columnIndexUpdateTime = SQLiteStatementUtil.getColumnIndex(stmt, "update_time");
        TemplateEntity entity = new TemplateEntity();
        if (_columnIndexDetails != -1) {
            // details is the only column read with a NULL check; the others are read directly as
            // longs.
            if (stmt.isNull(_columnIndexDetails)) {
                entity.details = null;
            } else {
                entity.details = stmt.getText(_columnIndexDetails);
            }
        }
        if (_columnIndexId != -1) {
            entity.id = stmt.getLong(_columnIndexId);
        }
        if (_columnIndexUuid != -1) {
            entity.uuid = stmt.getLong(_columnIndexUuid);
        }
        if (_columnIndexStatus != -1) {
            // status and version are read as long and narrowed to int by a cast.
            entity.status = (int) stmt.getLong(_columnIndexStatus);
        }
        if (_columnIndexVersion != -1) {
            entity.version = (int) stmt.getLong(_columnIndexVersion);
        }
        if (_columnIndexCreateTime != -1) {
            entity.createTime = stmt.getLong(_columnIndexCreateTime);
        }
        if (_columnIndexUpdateTime != -1) {
            entity.updateTime = stmt.getLong(_columnIndexUpdateTime);
        }
        return entity;
    }

    public static final NonInstantiable2 Companion = new NonInstantiable2(0);

    @Override
    public void update(SyncEntity entity) {
        // Runs writable and in a transaction; the entity must be a TemplateEntity, or the cast
        // throws ClassCastException.
        DBUtil.performBlocking(database, false, true, new TemplateWriteBlock(this, (TemplateEntity) entity, 0));
    }

    @Override
    public SyncEntity find(SupportSQLiteQuery key) {
        // The SupportSQLiteQuery is copied into a RoomRawQuery, whose SQL and bindings are handed
        // to the block run inside performBlocking.
        RoomRawQuery query = RoomSQLiteQuery.copyFrom(key).toRoomRawQuery();
        String sql = query.getSql();
        return (TemplateEntity) DBUtil.performBlocking(database, true, false, new QueryFunction(sql, query, this, 6));
    }

    @Override
    public Cursor query(SupportSQLiteQuery key) {
        // Runs directly on the database and returns the open Cursor; closing it is the caller's
        // job.
        return database.query(key);
    }

    @Override
    public long count(SupportSQLiteQuery key) {
        RoomRawQuery query = RoomSQLiteQuery.copyFrom(key).toRoomRawQuery();
        String sql = query.getSql();
        // The block's result arrives as an Object and is unboxed through Number to a long.
        return ((Number) DBUtil.performBlocking(database, true, false, new QueryFunction(sql, query, 7))).longValue();
    }

    @Override
    public long insertAndReturnId(SyncEntity entity) {
        TemplateEntity e_ = (TemplateEntity) entity;
        // The generated id comes back boxed and is unboxed through Number.
        return ((Number) DBUtil.performBlocking(database, false, true, new TemplateWriteBlock(this, e_, 2))).longValue();
    }

    @Override
    public void delete(SyncEntity entity) {
        TemplateEntity e_ = (TemplateEntity) entity;
        DBUtil.performBlocking(database, false, true, new TemplateWriteBlock(this, e_, 1));
    }

    public Cursor findAllActive() {
        // The excluded status value 2 is written into the SQL and no order is given, so rows come
        // in whatever order SQLite returns.
        String sql = "SELECT * FROM template_data WHERE status != 2";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        return database.query(_statement);
    }

    /**
     * The rows findAllActive finds, read as entities, in id order.
     */
    public List<TemplateEntity> findAllActiveList() {
        RoomRawQuery query = new RoomRawQuery("SELECT * FROM `template_data` WHERE `status` != ? ORDER BY `id`", stmt -> {
            // Binds 2 to the single placeholder: the status value that is excluded.
            stmt.bindLong(1, 2L);
            return Unit.INSTANCE;
        });
        return DBUtil.performBlocking(database, true, false, (Function1<SQLiteConnection, List<TemplateEntity>>) c -> {
            SQLiteStatement stmt = c.prepare(query.getSql());
            try {
                query.getBindingFunction().invoke(stmt);
                List<TemplateEntity> templates = new ArrayList<>();
                while (stmt.step()) {
                    templates.add(readTemplateEntity(stmt));
                }
                return templates;
            } finally {
                stmt.close();
            }
        });
    }
}
