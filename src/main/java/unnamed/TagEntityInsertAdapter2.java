/*
 * Insert adapter for TagEntity rows. createQuery gives the insert-or-replace statement, and bind
 * fills its seven placeholders from one entity in column order.
 */
package unnamed;

import app.dalsatix.passstore.model.database.table.TagEntity;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class TagEntityInsertAdapter2 extends EntityInsertAdapter {
    @Override
    public final String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, and OR REPLACE replaces any row that conflicts
        // on a unique key.
        return "INSERT OR REPLACE INTO `tag_data` (`details`,`id`,`uuid`,`status`,`version`,`create_time`,`update_time`) VALUES (?,nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public final void bind(SQLiteStatement statement, Object obj) {
        TagEntity tagEntity = (TagEntity) obj;
        String str = tagEntity.details;
        // A null details string binds SQL NULL, and the remaining fields are bound as longs.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindText(1, str);
        }
        statement.bindLong(2, tagEntity.id);
        statement.bindLong(3, tagEntity.uuid);
        statement.bindLong(4, tagEntity.status);
        statement.bindLong(5, tagEntity.version);
        statement.bindLong(6, tagEntity.createTime);
        statement.bindLong(7, tagEntity.updateTime);
    }
}
