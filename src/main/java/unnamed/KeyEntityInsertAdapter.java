/*
 * Room insert adapter for KeyEntity rows in key_data. createQuery supplies the parameterized
 * INSERT, and bind fills its eleven placeholders from one entity in the same column order.
 */
package unnamed;

import app.dalsatix.passstore.model.database.table.KeyEntity;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class KeyEntityInsertAdapter extends EntityInsertAdapter {
    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation fail this statement; nullif(?, 0) means an id
        // bound as 0 is inserted as NULL.
        return "INSERT OR ABORT INTO `key_data` (`template_id`,`recycled`,`disable_autofill`,`overview`,`details`,`id`,`uuid`,`status`,`version`,`create_time`,`update_time`) VALUES (?,?,?,?,?,nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public final void bind(SQLiteStatement supportSQLiteStatement, Object obj) {
        KeyEntity keyEntity2 = (KeyEntity) obj;
        String str = keyEntity2.templateId;
        // Nullable text binds an explicit NULL; overview and details at positions 4 and 5 follow
        // the same pattern.
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindText(1, str);
        }
        // The boolean is stored as 1 for true and 0 for false.
        supportSQLiteStatement.bindLong(2, keyEntity2.recycled ? 1L : 0L);
        supportSQLiteStatement.bindLong(3, keyEntity2.disableAutofill);
        String str2 = keyEntity2.overview;
        if (str2 == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindText(4, str2);
        }
        String str3 = keyEntity2.details;
        if (str3 == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindText(5, str3);
        }
        // Positions 6 to 11 follow the column list: id, uuid, status, version, create_time,
        // update_time.
        supportSQLiteStatement.bindLong(6, keyEntity2.id);
        supportSQLiteStatement.bindLong(7, keyEntity2.uuid);
        supportSQLiteStatement.bindLong(8, keyEntity2.status);
        supportSQLiteStatement.bindLong(9, keyEntity2.version);
        supportSQLiteStatement.bindLong(10, keyEntity2.createTime);
        supportSQLiteStatement.bindLong(11, keyEntity2.updateTime);
    }
}
