/*
 * Room adapter that updates a key_data row's overview from an UpdateOverviewItem. It binds the
 * item id to both the SET and WHERE placeholders.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class KeyDataOverviewUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    @Override
    public final void bind(SQLiteStatement sqlStatement, Object item) {
        UpdateOverviewItem it = (UpdateOverviewItem) item;
        long itemId = it.itemId;
        sqlStatement.bindLong(1, itemId);

        String overview = it.overview;
        if (overview == null) {
            // A null overview is stored as SQL NULL.
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindText(2, overview);
        }


        // The third placeholder repeats the id for the WHERE clause. For item 7 the statement sets
        // id 7 where id is 7, so the id itself never changes.
        sqlStatement.bindLong(3, itemId);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR REPLACE `key_data` SET `id` = ?,`overview` = ? WHERE `id` = ?";
    }
}
