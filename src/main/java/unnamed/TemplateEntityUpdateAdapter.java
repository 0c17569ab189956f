/*
 * Writes every stored column of a template back to its template_data row, reading the entity as an
 * EncEntity; an id that matches no row changes nothing, and OR ABORT makes a constraint conflict
 * fail the statement.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import app.dalsatix.passstore.model.database.table.EncEntity;

/**
 * Binds an entity to the UPDATE: 1 to 7 follow the SET columns, 8 is the WHERE id.
 */
public final class TemplateEntityUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    @Override
    public final void bind(SQLiteStatement statement, Object value) {
        EncEntity entity = (EncEntity) value;
        // details may be null and is then bound as SQL NULL.
        if (entity.details == null) {
            statement.bindNull(1);
        } else {
            statement.bindText(1, entity.details);
        }
        // The same id goes to SET here and to WHERE at 8, so the row keeps its id.
        statement.bindLong(2, entity.id);
        statement.bindLong(3, entity.uuid);
        statement.bindLong(4, entity.status);
        statement.bindLong(5, entity.version);
        statement.bindLong(6, entity.createTime);
        statement.bindLong(7, entity.updateTime);
        statement.bindLong(8, entity.id);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `template_data` SET `details` = ?,`id` = ?,`uuid` = ?,`status` = ?,`version` = ?,`create_time` = ?,`update_time` = ? WHERE `id` = ?";
    }
}
