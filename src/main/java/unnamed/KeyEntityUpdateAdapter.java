/*
 * Writes a KeyEntity back to its row in key_data. createQuery gives an UPDATE with twelve
 * placeholders, and bind fills them from the entity in the same order, so the two must change
 * together.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import app.dalsatix.passstore.model.database.table.KeyEntity;

/**
 * Binds a KeyEntity to the UPDATE: 1 to 11 follow the SET columns, 12 is the WHERE id.
 */
public final class KeyEntityUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    @Override
    public final void bind(SQLiteStatement statement, Object value) {
        // The nullable text columns template_id, overview and details bind as SQL NULL through
        // bindNull when the field is null, and as text otherwise.
        KeyEntity entity = (KeyEntity) value;
        if (entity.templateId == null) {
            statement.bindNull(1);
        } else {
            statement.bindText(1, entity.templateId);
        }
        // The boolean is stored as 1 or 0, so an archived key writes 1.
        statement.bindLong(2, entity.recycled ? 1L : 0L);
        statement.bindLong(3, entity.disableAutofill);
        if (entity.overview == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, entity.overview);
        }
        if (entity.details == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, entity.details);
        }
        statement.bindLong(6, entity.id);
        statement.bindLong(7, entity.uuid);
        statement.bindLong(8, entity.status);
        statement.bindLong(9, entity.version);
        statement.bindLong(10, entity.createTime);
        statement.bindLong(11, entity.updateTime);
        // The same id fills both the SET at 6 and the WHERE at 12, so the row is found by its id
        // and its id keeps its value.
        statement.bindLong(12, entity.id);
    }

    @Override
    public final String createQuery() {
        // OR ABORT: a constraint conflict stops this statement and undoes its changes.
        return "UPDATE OR ABORT `key_data` SET `template_id` = ?,`recycled` = ?,`disable_autofill` = ?,`overview` = ?,`details` = ?,`id` = ?,`uuid` = ?,`status` = ?,`version` = ?,`create_time` = ?,`update_time` = ? WHERE `id` = ?";
    }
}
