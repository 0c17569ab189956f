/*
 * Binds a TagEntity to a Room insert into tag_data, filling the seven placeholders in column
 * order.
 */
package unnamed;

import app.dalsatix.passstore.model.database.table.TagEntity;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class TagEntityInsertAdapter extends EntityInsertAdapter {
    @Override
    public final void bind(SQLiteStatement sqlStatement, Object obj) {
        TagEntity tagEntity = (TagEntity) obj;
        String str = tagEntity.details;
        if (str == null) {
            // A null details string is bound as SQL NULL rather than as text.
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindText(1, str);
        }
        sqlStatement.bindLong(2, tagEntity.id);
        sqlStatement.bindLong(3, tagEntity.uuid);
        sqlStatement.bindLong(4, tagEntity.status);
        sqlStatement.bindLong(5, tagEntity.version);
        sqlStatement.bindLong(6, tagEntity.createTime);
        sqlStatement.bindLong(7, tagEntity.updateTime);
    }

    @Override
    public final String createQuery() {
        // Placeholders 1 to 7 follow the column list. nullif turns an id of 0 into NULL, while an
        // id of 5 is inserted as 5. OR ABORT makes a constraint conflict fail the statement.
        return "INSERT OR ABORT INTO `tag_data` (`details`,`id`,`uuid`,`status`,`version`,`create_time`,`update_time`) VALUES (?,nullif(?, 0),?,?,?,?,?)";
    }
}
