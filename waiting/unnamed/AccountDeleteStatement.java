package unnamed;

import app.dalsatix.passstore.model.database.table.AccountEntity;

public final class AccountDeleteStatement extends StatementBinder {
   @Override
   public final void bind(SqlStatement stmt, Object value) {
      // Only id selects the row. The other entity fields are ignored.
      stmt.bindLong(1, ((AccountEntity) value).id);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `account` WHERE `id` = ?";
   }
}
