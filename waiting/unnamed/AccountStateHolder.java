package unnamed;

import app.dalsatix.passstore.model.database.table.AccountEntity;

public final class AccountStateHolder {

    public static final AccountStateHolder instance = new AccountStateHolder();

    public static final DatabaseHolder accountState = new DatabaseHolder(new AccountEntity());
    public static final DispatcherHolder lockState = new DispatcherHolder();

    private AccountStateHolder() {
    }

    /**
     * Unset means either the credential or the secret key is missing.
     */
    public static boolean isUnset() {
        return accountState.value.credential == null || KeyStoreHolder.instance.secretKey == null;
    }

    public static boolean isLoggedIn() {
        AccountEntity entity = (AccountEntity) accountState.value;
        return !entity.isLoggedOut();
    }

    /**
     * Never returns null. When nothing is stored, a new empty AccountEntity is returned.
     */
    public synchronized AccountEntity loadAccount() {
        AccountEntity account = DatabaseProvider.getDatabase().getAccountDao().getAccount();
        if (account == null) {
            account = new AccountEntity();
        }
        return account;
    }

    public synchronized void refreshAccount() {
        accountState.value = loadAccount();
    }

}
