package unnamed;

import app.dalsatix.passstore.model.database.table.TemplateEntity;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class TemplateEntityInsertAdapter extends EntityInsertAdapter {
    @Override
    public final void bind(SQLiteStatement sqlStatement, Object obj) {
        TemplateEntity templateEntity = (TemplateEntity) obj;
        String str = templateEntity.details;
        if (str == null) {
            // details is nullable and is bound as SQL NULL when absent.
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindText(1, str);
        }
        // The parameter indices 1 to 7 follow the column order in createQuery.
        sqlStatement.bindLong(2, templateEntity.id);
        sqlStatement.bindLong(3, templateEntity.uuid);
        sqlStatement.bindLong(4, templateEntity.status);
        sqlStatement.bindLong(5, templateEntity.version);
        sqlStatement.bindLong(6, templateEntity.createTime);
        sqlStatement.bindLong(7, templateEntity.updateTime);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL. OR ABORT makes a constraint conflict fail the
        // statement.
        return "INSERT OR ABORT INTO `template_data` (`details`,`id`,`uuid`,`status`,`version`,`create_time`,`update_time`) VALUES (?,nullif(?, 0),?,?,?,?,?)";
    }
}
