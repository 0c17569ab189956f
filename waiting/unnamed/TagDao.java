package unnamed;

import android.database.Cursor;

import app.cloudsync.database.SyncEntity;
import app.dalsatix.passstore.model.database.table.EncEntity;
import app.dalsatix.passstore.model.database.table.TagEntity;

/**
 * Data access for tag_data; every write runs as a call through CoroutineUtils on __db.
 */
public final class TagDao extends BaseSyncDao {

    /**
     * One factory shared by all users of this class.
     */
    public static final TagDaoFactory FACTORY = new TagDaoFactory(0);

    public final LocalDatabase __db;
    public final TagEntityInsertAdapter insertionAdapter;
    public final TagEntityDeleteAdapter deletionAdapter;
    public final TagEntityUpdateAdapter updateAdapter;
    public final TagEntityUpsertAdapter upsertAdapter;

    public TagDao(LocalDatabase __db) {
        this.__db = __db;
        insertionAdapter = new TagEntityInsertAdapter();
        deletionAdapter = new TagEntityDeleteAdapter();
        updateAdapter = new TagEntityUpdateAdapter();
        upsertAdapter = new TagEntityUpsertAdapter();
    }

    @Override
    public final void upsert(SyncEntity entity) {
        // Throws ClassCastException unless the entity is a TagEntity; insertEntity and
        // deleteEntity cast the same way.
        TagEntityWriteCall call = new TagEntityWriteCall(this, (TagEntity) entity, 2);
        CoroutineUtils.execute(__db, false, true, call);
    }

    @Override
    public final long insertEntity(EncEntity entity) {
        TagEntityWriteCall call = new TagEntityWriteCall(this, (TagEntity) entity, 0);
        // The boxed result is unboxed through Number to return a long id.
        return ((Number) CoroutineUtils.execute(__db, false, true, call)).longValue();
    }

    @Override
    public final void insert(TagEntity... entities) {
        TagEntitiesWriteCall call = new TagEntitiesWriteCall(this, entities, 0);
        CoroutineUtils.execute(__db, false, true, call);
    }

    @Override
    public final void deleteEntity(EncEntity entity) {
        TagEntityWriteCall call = new TagEntityWriteCall(this, (TagEntity) entity, 1);
        CoroutineUtils.execute(__db, false, true, call);
    }

    @Override
    public final void update(TagEntity... entities) {
        TagEntitiesWriteCall call = new TagEntitiesWriteCall(this, entities, 1);
        CoroutineUtils.execute(__db, false, true, call);
    }

    @Override
    public final Cursor queryActive() {
        // Rows with status 2 are left out. The caller owns the returned Cursor and must close it.
        final String _sql = "SELECT * FROM tag_data WHERE status != 2";
        final PreparedStatementCache statement = PreparedStatementFactory.acquire(0, _sql);
        return __db.query(statement);
    }

    /**
     * Any column absent from the statement (index -1) leaves that TagEntity field at its default.
     * details is the only field set to null explicitly.
     */
    public static TagEntity fromCursor(SqlStatement _stmt) {
        final int _cursorIndexOfDetails = ColumnLookup.getColumnIndex(_stmt, "details");
        final int _cursorIndexOfId = ColumnLookup.getColumnIndex(_stmt, "id");
        final int _cursorIndexOfUuid = ColumnLookup.getColumnIndex(_stmt, "uuid");
        final int _cursorIndexOfStatus = ColumnLookup.getColumnIndex(_stmt, "status");
        final int _cursorIndexOfVersion = ColumnLookup.getColumnIndex(_stmt, "version");
        final int _cursorIndexOfCreateTime = ColumnLookup.getColumnIndex(_stmt, "create_time");
        final int _cursorIndexOfUpdateTime = ColumnLookup.getColumnIndex(_stmt, "update_time");

        TagEntity _result = new TagEntity();

        if (_cursorIndexOfDetails != -1) {
            if (_stmt.isNull(_cursorIndexOfDetails)) {
                _result.details = null;
            } else {
                _result.details = _stmt.getString(_cursorIndexOfDetails);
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
    public final long insertAndGetId(SupportQuery _query) {
        // The query is copied before it runs, so the caller's query object is not reused.
        final SqlQuery sqlQuery = PreparedStatementFactory.copyFrom(_query).toSqlQuery();
        final String _sql = (String) sqlQuery.sql;
        final StatementCall _statementFunction = new StatementCall(_sql, sqlQuery, 5);
        return ((Number) CoroutineUtils.execute(__db, true, false, _statementFunction)).longValue();
    }

    @Override
    public final SyncEntity findEntity(SupportQuery _query) {
        final SqlQuery sqlQuery = PreparedStatementFactory.copyFrom(_query).toSqlQuery();
        final String _sql = (String) sqlQuery.sql;
        final StatementCall _statementFunction = new StatementCall(_sql, sqlQuery, this, 4);
        // The result is cast to TagEntity, so this call only yields tag rows.
        return (TagEntity) CoroutineUtils.execute(__db, true, false, _statementFunction);
    }

    @Override
    public final Cursor query(SupportQuery query) {
        return __db.query(query);
    }
}
