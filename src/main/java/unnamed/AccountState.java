package unnamed;

import app.dalsatix.passstore.model.database.table.AccountEntity;

/**
 * The account as last read from the database.
 */
public final class AccountState {
    public volatile AccountEntity account;
    /** The account's keys and templates, and its setting state. */
    public final SettingsRepository settings = new SettingsRepository();

    public AccountState(AccountEntity account) {
        this.account = account;
    }

    public static final class SettingState {
        public volatile boolean value;
    }
}
