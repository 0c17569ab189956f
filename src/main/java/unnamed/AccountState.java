package unnamed;

import app.dalsatix.passstore.model.database.table.AccountEntity;

/**
 * The account as last read from the database.
 */
public final class AccountState {
    public volatile AccountEntity account;

    public AccountState(AccountEntity account) {
        this.account = account;
    }
}
