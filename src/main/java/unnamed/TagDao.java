/*
 * Reads and writes TagEntity rows of tag_data through a RoomDatabase. Writes that accept a
 * SyncEntity cast it to TagEntity, and like the array overloads they wrap the work in a call
 * object run by DBUtil.performBlocking in a read-write transaction. count, find and findAllActive
 * run read-only without a transaction, while queryActive and query return cursors directly.
 * fromCursor maps one statement row to an entity, and save decides between insert and update from
 * the entity's id.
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
import app.dalsatix.passstore.model.database.table.TagEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Data access for tag_data; every write runs as a call through DBUtil.performBlocking on __db.
 */
@Table(tableName = "tag_data")
public final class TagDao extends BaseSyncDao {

    public static final NonInstantiable2 FACTORY = new NonInstantiable2(0);

    public final RoomDatabase __db;
    public final TagEntityInsertAdapter insertionAdapter;
    public final TagEntityDeleteAdapter deletionAdapter;
    public final TagEntityUpdateAdapter updateAdapter;
    public final TagEntityInsertAdapter2 upsertAdapter;

    public TagDao(RoomDatabase __db) {
        this.__db = __db;
        insertionAdapter = new TagEntityInsertAdapter();
        deletionAdapter = new TagEntityDeleteAdapter();
        updateAdapter = new TagEntityUpdateAdapter();
        upsertAdapter = new TagEntityInsertAdapter2();
    }

    @Override
    public final void update(SyncEntity entity) {
        // Throws ClassCastException unless the entity is a TagEntity; insertAndReturnId and
        // delete cast the same way.
        TagEntityWriteCall call = new TagEntityWriteCall(this, (TagEntity) entity, 2);
        // The false and true arguments to performBlocking request a writable connection inside a
        // transaction; the read methods below pass true and false.
        DBUtil.performBlocking(__db, false, true, call);
    }

    @Override
    public final long insertAndReturnId(SyncEntity entity) {
        TagEntityWriteCall call = new TagEntityWriteCall(this, (TagEntity) entity, 0);
        // performBlocking returns the call's result as an Object, which is unboxed here as the
        // inserted row's id.
        return ((Number) DBUtil.performBlocking(__db, false, true, call)).longValue();
    }

    public final void insert(TagEntity... entities) {
        TagEntitiesWriteCall call = new TagEntitiesWriteCall(this, entities, 0);
        DBUtil.performBlocking(__db, false, true, call);
    }

    @Override
    public final void delete(SyncEntity entity) {
        TagEntityWriteCall call = new TagEntityWriteCall(this, (TagEntity) entity, 1);
        DBUtil.performBlocking(__db, false, true, call);
    }

    public final void update(TagEntity... entities) {
        TagEntitiesWriteCall call = new TagEntitiesWriteCall(this, entities, 1);
        DBUtil.performBlocking(__db, false, true, call);
    }

    /**
     * Excludes status 2, written inline, returns rows in no set order, and leaves the returned
     * cursor for the caller to close.
     */
    public final Cursor queryActive() {
        final String _sql = "SELECT * FROM tag_data WHERE status != 2";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.query(statement);
    }

    /**
     * A column missing from the result, which has index -1, leaves that field at the TagEntity
     * default. Only details is checked for SQL NULL; the numeric columns are read without a null
     * check.
     */
    public static TagEntity fromCursor(SQLiteStatement _stmt) {
        final int _cursorIndexOfDetails = SQLiteStatementUtil.getColumnIndex(_stmt, "details");
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
        final int _cursorIndexOfUuid = SQLiteStatementUtil.getColumnIndex(_stmt, "uuid");
        final int _cursorIndexOfStatus = SQLiteStatementUtil.getColumnIndex(_stmt, "status");
        final int _cursorIndexOfVersion = SQLiteStatementUtil.getColumnIndex(_stmt, "version");
        final int _cursorIndexOfCreateTime = SQLiteStatementUtil.getColumnIndex(_stmt, "create_time");
        final int _cursorIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndex(_stmt, "update_time");

        TagEntity _result = new TagEntity();

        if (_cursorIndexOfDetails != -1) {
            if (_stmt.isNull(_cursorIndexOfDetails)) {
                _result.details = null;
            } else {
                _result.details = _stmt.getText(_cursorIndexOfDetails);
            }
        }

        if (_cursorIndexOfId != -1) {
            _result.id = _stmt.getLong(_cursorIndexOfId);
        }

        if (_cursorIndexOfUuid != -1) {
            _result.uuid = _stmt.getLong(_cursorIndexOfUuid);
        }

        if (_cursorIndexOfStatus != -1) {
            // status and version are read as long and narrowed to int.
            _result.status = (int) _stmt.getLong(_cursorIndexOfStatus);
        }

        if (_cursorIndexOfVersion != -1) {
            _result.version = (int) _stmt.getLong(_cursorIndexOfVersion);
        }

        if (_cursorIndexOfCreateTime != -1) {
            _result.createTime = _stmt.getLong(_cursorIndexOfCreateTime);
        }

        if (_cursorIndexOfUpdateTime != -1) {
            _result.updateTime = _stmt.getLong(_cursorIndexOfUpdateTime);
        }

        return _result;
    }

    @Override
    public final long count(SupportSQLiteQuery _query) {
        // The support query is copied into a RoomRawQuery so its SQL and bindings can run on a
        // connection inside performBlocking.
        final RoomRawQuery sqlQuery = RoomSQLiteQuery.copyFrom(_query).toRoomRawQuery();
        final String _sql = sqlQuery.getSql();
        final QueryFunction _statementFunction = new QueryFunction(_sql, sqlQuery, 5);
        return ((Number) DBUtil.performBlocking(__db, true, false, _statementFunction)).longValue();
    }

    @Override
    public final SyncEntity find(SupportSQLiteQuery _query) {
        final RoomRawQuery sqlQuery = RoomSQLiteQuery.copyFrom(_query).toRoomRawQuery();
        final String _sql = sqlQuery.getSql();
        final QueryFunction _statementFunction = new QueryFunction(_sql, sqlQuery, this, 4);
        // The call result is cast to TagEntity; this DAO is handed to QueryFunction along with the
        // query.
        return (TagEntity) DBUtil.performBlocking(__db, true, false, _statementFunction);
    }

    @Override
    public final Cursor query(SupportSQLiteQuery query) {
        // Runs the caller's query directly on the database, outside performBlocking, so the caller
        // closes the cursor.
        return __db.query(query);
    }

    /**
     * Every tag that is not deleted (status 2), in id order.
     */
    public final List<TagEntity> findAllActive() {
        // The lambda binds parameter 1 and returns Unit.INSTANCE because the binding function is a
        // Kotlin Function1.
        RoomRawQuery query = new RoomRawQuery("SELECT * FROM `tag_data` WHERE `status` != ? ORDER BY `id`", stmt -> {
            stmt.bindLong(1, SyncEntity.STATUS_DELETED);
            return Unit.INSTANCE;
        });
        // The statement is prepared on the connection given to the lambda and closed in finally,
        // even if binding or stepping throws. Each step maps one row through fromCursor.
        return DBUtil.performBlocking(__db, true, false, (Function1<SQLiteConnection, List<TagEntity>>) c -> {
            SQLiteStatement stmt = c.prepare(query.getSql());
            try {
                query.getBindingFunction().invoke(stmt);
                List<TagEntity> tags = new ArrayList<>();
                while (stmt.step()) {
                    tags.add(fromCursor(stmt));
                }
                return tags;
            } finally {
                stmt.close();
            }
        });
    }

    /**
     * Encrypts the bean into details, marks the row changed, and inserts it (a new tag gets its
     * id) or updates it.
     */
    public final void save(TagEntity entity) {
        entity.prepare();
        entity.touch();
        // An id of 0 means the row is not stored yet. The generated id is written back, so saving
        // the same entity again updates it instead of inserting a duplicate.
        if (entity.id != 0L) {
            update(entity);
        } else {
            entity.id = insertAndReturnId(entity);
        }
    }
}
