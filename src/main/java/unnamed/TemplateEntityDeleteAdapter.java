/*
 * Deletes one template_data row per entity by binding the entity's id, read through SyncEntity,
 * into the only placeholder of the DELETE statement.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import app.cloudsync.database.SyncEntity;

public final class TemplateEntityDeleteAdapter extends EntityDeleteOrUpdateAdapter {
    @Override
    public final void bind(SQLiteStatement statement, Object value) {
        // Only id selects the row.
        statement.bindLong(1, ((SyncEntity) value).id);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `template_data` WHERE `id` = ?";
    }
}
