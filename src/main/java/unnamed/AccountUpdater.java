/*
 * Binds an account entity to Room's update statement for the account table. The 13 SET
 * placeholders are filled in column order from the entity, and the 14th repeats the id for the
 * WHERE clause. Nullable text fields bind as SQL NULL when null; the numeric fields always bind as
 * longs. The bind order must match the placeholder order in createQuery.
 */
package unnamed;

import app.dalsatix.passstore.model.database.table.AccountEntity;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class AccountUpdater extends EntityDeleteOrUpdateAdapter {
    @Override
    public final void bind(SQLiteStatement statement, Object item) {
        // Text columns use bindNull rather than bindText when the value is null.
        AccountEntity entity = (AccountEntity)item;
        String value = entity.name;
        if(value == null) {
            statement.bindNull(1);
        }
        else {
            statement.bindText(1, value);
        }

        value = entity.desc;
        if(value == null) {
            statement.bindNull(2);
        }
        else {
            statement.bindText(2, value);
        }

        statement.bindLong(3, entity.type);
        value = entity.extra;
        if(value == null) {
            statement.bindNull(4);
        }
        else {
            statement.bindText(4, value);
        }

        value = entity.info;
        if(value == null) {
            statement.bindNull(5);
        }
        else {
            statement.bindText(5, value);
        }

        value = entity.login;
        if(value == null) {
            statement.bindNull(6);
        }
        else {
            statement.bindText(6, value);
        }

        value = entity.crypto;
        if(value == null) {
            statement.bindNull(7);
        }
        else {
            statement.bindText(7, value);
        }

        // The id is written to SET and WHERE with the same value, so the row keeps its key.
        statement.bindLong(8, entity.id);
        statement.bindLong(9, entity.uuid);
        statement.bindLong(10, entity.status);
        statement.bindLong(11, entity.version);
        statement.bindLong(12, entity.createTime);
        statement.bindLong(13, entity.updateTime);
        // WHERE `id` = ?
        statement.bindLong(14, entity.id);
    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, a constraint conflict during the update makes SQLite delete the
        // conflicting rows and carry on instead of failing.
        return "UPDATE OR REPLACE `account` SET `name` = ?,`desc` = ?,`type` = ?,`extra` = ?,`info` = ?,`login` = ?,`crypto` = ?,`id` = ?,`uuid` = ?,`status` = ?,`version` = ?,`create_time` = ?,`update_time` = ? WHERE `id` = ?";
    }
}
