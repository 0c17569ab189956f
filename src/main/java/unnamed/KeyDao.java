/*
 * Runs the reads and writes for key_data on a Room database through DBUtil.performBlocking. Writes
 * go through the four adapters, and readKey turns each result row into a KeyEntity. save is the
 * entry point for writes: it prepares and touches the entity, then updates a row that has an id or
 * inserts a new one and stores the returned id. The count and list queries written here skip rows
 * with status 2. find and count, overridden from BaseSyncDao, take any SupportSQLiteQuery.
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
import app.dalsatix.passstore.model.database.table.KeyEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Data access for key_data. Reads pass (true, false) to DBUtil.performBlocking and writes pass
 * (false, true).
 */
@Table(tableName = "key_data")
public final class KeyDao extends BaseSyncDao {
    public final RoomDatabase database;
    /**
     * Each adapter is created once per DAO and reused by every write of its kind.
     */
    public final KeyEntityInsertAdapter insertAdapter = new KeyEntityInsertAdapter();
    public final KeyEntityUpdateAdapter updateAdapter = new KeyEntityUpdateAdapter();
    public final KeyEntityDeleteAdapter deleteAdapter = new KeyEntityDeleteAdapter();
    public final KeyDataOverviewUpdateAdapter overviewAdapter = new KeyDataOverviewUpdateAdapter();

    public KeyDao(RoomDatabase database) {
        this.database = database;
    }

    /**
     * A column missing from the statement (index -1) leaves that field at its default.
     */
    public static KeyEntity readKey(SQLiteStatement stmt) {
        // Indexes are looked up by name for each row, so the same reader serves SELECT * and
        // narrower projections.
        int templateId = SQLiteStatementUtil.getColumnIndex(stmt, "template_id");
        int recycled = SQLiteStatementUtil.getColumnIndex(stmt, "recycled");
        int disableAutofill = SQLiteStatementUtil.getColumnIndex(stmt, "disable_autofill");
        int overview = SQLiteStatementUtil.getColumnIndex(stmt, "overview");
        int details = SQLiteStatementUtil.getColumnIndex(stmt, "details");
        int id = SQLiteStatementUtil.getColumnIndex(stmt, "id");
        int uuid = SQLiteStatementUtil.getColumnIndex(stmt, "uuid");
        int status = SQLiteStatementUtil.getColumnIndex(stmt, "status");
        int version = SQLiteStatementUtil.getColumnIndex(stmt, "version");
        int createTime = SQLiteStatementUtil.getColumnIndex(stmt, "create_time");
        int updateTime = SQLiteStatementUtil.getColumnIndex(stmt, "update_time");
        KeyEntity entity = new KeyEntity();
        if (templateId != -1) {
            // Text columns keep SQL NULL as Java null; numeric columns are read directly with
            // getLong.
            entity.templateId = stmt.isNull(templateId) ? null : stmt.getText(templateId);
        }
        if (recycled != -1) {
            // recycled is stored as an integer, and any nonzero value means archived: 1 gives
            // true, 0 gives false.
            entity.recycled = stmt.getLong(recycled) != 0L;
        }
        if (disableAutofill != -1) {
            // Read as a long and narrowed to int, as status and version are below.
            entity.disableAutofill = (int) stmt.getLong(disableAutofill);
        }
        if (overview != -1) {
            entity.overview = stmt.isNull(overview) ? null : stmt.getText(overview);
        }
        if (details != -1) {
            entity.details = stmt.isNull(details) ? null : stmt.getText(details);
        }
        if (id != -1) {
            entity.id = stmt.getLong(id);
        }
        if (uuid != -1) {
            entity.uuid = stmt.getLong(uuid);
        }
        if (status != -1) {
            entity.status = (int) stmt.getLong(status);
        }
        if (version != -1) {
            entity.version = (int) stmt.getLong(version);
        }
        if (createTime != -1) {
            entity.createTime = stmt.getLong(createTime);
        }
        if (updateTime != -1) {
            entity.updateTime = stmt.getLong(updateTime);
        }
        return entity;
    }

    @Override
    public final void update(SyncEntity entity) {
        KeyEntity key = (KeyEntity) entity;
        // The flags ask for a writable connection inside a transaction, the same as every other
        // write in this class.
        DBUtil.performBlocking(database, false, true, (Function1<SQLiteConnection, Integer>) c -> updateAdapter.handle(c, key));
    }

    @Override
    public final long insertAndReturnId(SyncEntity entity) {
        KeyEntity key = (KeyEntity) entity;
        // Returns the new row id, which save stores back on the entity.
        return DBUtil.performBlocking(database, false, true, (Function1<SQLiteConnection, Long>) c -> insertAdapter.insertAndReturnId(c, key));
    }

    @Override
    public final void delete(SyncEntity entity) {
        KeyEntity key = (KeyEntity) entity;
        // Removes the row outright; KeyDeleter instead keeps the row and sets its status.
        DBUtil.performBlocking(database, false, true, (Function1<SQLiteConnection, Integer>) c -> deleteAdapter.handle(c, key));
    }

    /**
     * Changes only the overview column of the row with the item's id.
     */
    public final void updateOverview(UpdateOverviewItem item) {
        DBUtil.performBlocking(database, false, true, (Function1<SQLiteConnection, Integer>) c -> overviewAdapter.handle(c, item));
    }

    @Override
    public final SyncEntity find(SupportSQLiteQuery query) {
        // The query is copied into Room's raw form so its SQL and bindings can run on a
        // SQLiteConnection.
        RoomRawQuery rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
        // The result is cast to KeyEntity; count passes no DAO and reads a Number instead.
        return (KeyEntity) DBUtil.performBlocking(database, true, false, new QueryFunction(rawQuery.getSql(), rawQuery, this, 2));
    }

    @Override
    public final long count(SupportSQLiteQuery query) {
        RoomRawQuery rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
        // The count arrives as a Number and is widened to long here; the count methods below
        // narrow theirs to int.
        return ((Number) DBUtil.performBlocking(database, true, false, new QueryFunction(rawQuery.getSql(), rawQuery, 3))).longValue();
    }

    @Override
    public final Cursor query(SupportSQLiteQuery query) {
        return database.query(query);
    }

    public final KeyEntity findById(long id) {
        // The id is bound as a parameter rather than written into the SQL text.
        RoomRawQuery query = new RoomRawQuery("SELECT * FROM `key_data` WHERE `id` = ?", stmt -> {
            stmt.bindLong(1, id);
            return Unit.INSTANCE;
        });
        return (KeyEntity) DBUtil.performBlocking(database, true, false, new QueryFunction(query.getSql(), query, this, 2));
    }

    /**
     * Live keys in the archive (recycled).
     */
    public final Integer countArchived() {
        // Status 2 is excluded so that deleted rows which still have recycled = 1 are not counted.
        RoomRawQuery query = new RoomRawQuery("SELECT COUNT(*) FROM `key_data` WHERE `recycled` = 1 AND `status` != 2");
        return ((Number) DBUtil.performBlocking(database, true, false, new QueryFunction(query.getSql(), query, 3))).intValue();
    }

    /**
     * Live keys made from the template.
     */
    public final Integer countByTemplate(String templateId) {
        RoomRawQuery query = new RoomRawQuery("SELECT COUNT(*) FROM `key_data` WHERE `template_id` = ? AND `status` != 2", stmt -> {
            stmt.bindText(1, templateId);
            return Unit.INSTANCE;
        });
        return ((Number) DBUtil.performBlocking(database, true, false, new QueryFunction(query.getSql(), query, 3))).intValue();
    }

    /**
     * Live keys that autofill may offer: not deleted, not archived, autofill not switched off for
     * them, and made from one of the templates.
     */
    public final ArrayList<KeyEntity> listForAutofill(String... templateIds) {
        // One placeholder per template id, so two ids give IN (?,?); with no ids the SQL ends in
        // IN (), which SQLite accepts and which matches nothing.
        StringBuilder sql = new StringBuilder("SELECT * FROM `key_data` WHERE `status` != 2 AND `recycled` = 0 AND `disable_autofill` = 0 AND `template_id` IN (");
        for (int i = 0; i < templateIds.length; i++) {
            sql.append(i == 0 ? "?" : ",?");
        }
        sql.append(")");
        // The statement is prepared inside the block so it runs on the connection DBUtil provides,
        // and it is closed in finally even if a read throws.
        return DBUtil.performBlocking(database, true, false, (Function1<SQLiteConnection, ArrayList<KeyEntity>>) c -> {
            SQLiteStatement stmt = c.prepare(sql.toString());
            try {
                for (int i = 0; i < templateIds.length; i++) {
                    // SQLite parameters are numbered from 1, so id i goes to slot i + 1.
                    stmt.bindText(i + 1, templateIds[i]);
                }
                ArrayList<KeyEntity> keys = new ArrayList<>();
                while (stmt.step()) {
                    keys.add(readKey(stmt));
                }
                return keys;
            } finally {
                stmt.close();
            }
        });
    }

    /**
     * Every key that is not deleted (status 2), archived ones included, in id order.
     */
    public final List<KeyEntity> findAllActive() {
        RoomRawQuery query = new RoomRawQuery("SELECT * FROM `key_data` WHERE `status` != ? ORDER BY `id`", stmt -> {
            stmt.bindLong(1, 2L);
            return Unit.INSTANCE;
        });
        return DBUtil.performBlocking(database, true, false, (Function1<SQLiteConnection, List<KeyEntity>>) c -> {
            SQLiteStatement stmt = c.prepare(query.getSql());
            try {
                // The binding function stored on the query puts 2 into the single placeholder.
                query.getBindingFunction().invoke(stmt);
                List<KeyEntity> keys = new ArrayList<>();
                while (stmt.step()) {
                    keys.add(readKey(stmt));
                }
                return keys;
            } finally {
                stmt.close();
            }
        });
    }

    /**
     * Encrypts the bean into details, marks the row changed, and inserts it (a new key gets its
     * id) or updates it.
     */
    public final void save(KeyEntity entity) {
        // Both steps change fields that the following write stores, so they must run before update
        // or insert.
        entity.prepare();
        entity.touch();
        // An id of 0 means the entity was never inserted; the id stored after an insert makes the
        // next save an update.
        if (entity.id != 0L) {
            update(entity);
        } else {
            entity.id = insertAndReturnId(entity);
        }
    }
}
