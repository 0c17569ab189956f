package unnamed;

import android.database.Cursor;

import app.cloudsync.database.SyncEntity;
import app.dalsatix.passstore.model.database.table.EncEntity;
import app.dalsatix.passstore.model.database.table.TemplateEntity;

public final class TemplateDao extends BaseSyncDao {
    public final EntityAdapter entityAdapter;

    public final CursorAdapter cursorAdapter;

    public final SyncAdapter syncAdapter;

    public final AppDatabase database;

    public TemplateDao(AppDatabase database) {
        this.database = database;
        // The KeyAdapter instance is created but not stored.
        entityAdapter = new EntityAdapter();
        new KeyAdapter();
        cursorAdapter = new CursorAdapter();
        syncAdapter = new SyncAdapter();
    }

    /**
     * A column missing from the statement (index -1) leaves that field at TemplateEntity's default
     * instead of failing. SQL NULL in details stays null.
     */
    public static TemplateEntity readTemplateEntity(SqlStatement stmt) {
        int _columnIndexDetails = StatementUtils.getColumnIndex(stmt, "details");
        int _columnIndexId = StatementUtils.getColumnIndex(stmt, "id");
        int _columnIndexUuid = StatementUtils.getColumnIndex(stmt, "uuid");
        int _columnIndexStatus = StatementUtils.getColumnIndex(stmt, "status");
        int _columnIndexVersion = StatementUtils.getColumnIndex(stmt, "version");
        int _columnIndexCreateTime = StatementUtils.getColumnIndex(stmt, "create_time");
        int _columnIndexUpdateTime = StatementUtils.getColumnIndex(stmt, "update_time");
        TemplateEntity entity = new TemplateEntity();
        if (_columnIndexDetails != -1) {
            if (stmt.isNull(_columnIndexDetails)) {
                entity.details = null;
            } else {
                entity.details = stmt.getString(_columnIndexDetails);
            }
        }
        if (_columnIndexId != -1) {
            entity.id = stmt.getLong(_columnIndexId);
        }
        if (_columnIndexUuid != -1) {
            entity.uuid = stmt.getLong(_columnIndexUuid);
        }
        if (_columnIndexStatus != -1) {
            // status and version are read as long and narrowed to int.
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

    public static final Companion Companion = new Companion(0);

    /**
     * Runs the write block in mode 0 on the database through performBlocking. The entity must be a
     * TemplateEntity or the cast throws.
     */
    @Override
    public void upsertFromSync(SyncEntity entity) {
        DaoUtils.performBlocking(database, false, true, new TemplateWriteBlock(this, (TemplateEntity) entity, 0));
    }

    @Override
    public SyncEntity findBySync(SyncKey key) {
        QueryPair query = SqliteQueries.copyFrom(key).toRawQuery();
        String sql = (String) query.first;
        return (TemplateEntity) DaoUtils.performBlocking(database, true, false, new QueryBlock(sql, query, this, 6));
    }

    @Override
    public Cursor queryByKey(SyncKey key) {
        return database.query(key);
    }

    /**
     * The count comes back as a Number and is converted to long.
     */
    @Override
    public long countByKey(SyncKey key) {
        QueryPair query = SqliteQueries.copyFrom(key).toRawQuery();
        String sql = (String) query.first;
        return ((Number) DaoUtils.performBlocking(database, true, false, new QueryBlock(sql, query, 7))).longValue();
    }

    @Override
    public long insertEntity(EncEntity entity) {
        TemplateEntity e_ = (TemplateEntity) entity;
        return ((Number) DaoUtils.performBlocking(database, false, true, new TemplateWriteBlock(this, e_, 2))).longValue();
    }

    @Override
    public void updateEntity(EncEntity entity) {
        TemplateEntity e_ = (TemplateEntity) entity;
        DaoUtils.performBlocking(database, false, true, new TemplateWriteBlock(this, e_, 1));
    }

    @Override
    public Cursor findAllActive() {
        // Rows with status 2 are left out. Every other status counts as active.
        String sql = "SELECT * FROM template_data WHERE status != 2";
        SqliteQuery _statement = SqliteQueries.acquire(0, sql);
        return database.query(_statement);
    }
}
