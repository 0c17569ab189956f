/*
 * Deletes an account row by matching its id against the single placeholder of the delete
 * statement.
 */
package unnamed;

import app.dalsatix.passstore.model.database.table.AccountEntity;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class AccountDeleteStatement extends EntityDeleteOrUpdateAdapter {
   @Override
   public final void bind(SQLiteStatement stmt, Object value) {
      // SQLite placeholders count from 1, so index 1 is the id placeholder.
      stmt.bindLong(1, ((AccountEntity) value).id);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `account` WHERE `id` = ?";
   }
}
