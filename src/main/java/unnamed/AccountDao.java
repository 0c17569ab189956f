/*
 * Declares inserting an account and reading one account, on top of BaseSyncDao.
 */
package unnamed;

import app.dalsatix.passstore.model.database.table.AccountEntity;

@Table(
        tableName = "account"
)
public abstract class AccountDao extends BaseSyncDao {
   public abstract void insert(AccountEntity entity);

   public abstract AccountEntity queryAccount();
}
