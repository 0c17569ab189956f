package unnamed;

import android.content.Context;

import app.dalsatix.passstore.crypto.DerivedKey;
import app.dalsatix.passstore.model.bean.CryptoItem;
import app.dalsatix.passstore.model.bean.LoginItem;
import app.dalsatix.passstore.model.database.table.AccountEntity;

public final class AccountStateHolder {

    public static final AccountStateHolder instance = new AccountStateHolder();

    public static final AccountState accountState = new AccountState(new AccountEntity());

    private AccountStateHolder() {
    }

    /**
     * Unset means either the credential or the secret key is missing.
     */
    public static boolean isUnset() {
        return accountState.account.login == null || KeyStoreHolder.INSTANCE.secretKey == null;
    }

    public static boolean isLoggedIn() {
        AccountEntity entity = accountState.account;
        return !entity.isLoggedOut();
    }

    public static boolean isLoggedOut() {
        return !isLoggedIn();
    }

    /**
     * Never returns null. When nothing is stored, a new empty AccountEntity is returned.
     */
    public synchronized AccountEntity loadAccount() {
        AccountEntity account = DatabaseProvider.getDatabase().accountDao().queryAccount();
        if (account == null) {
            account = new AccountEntity();
        }
        return account;
    }

    public synchronized void refreshAccount() {
        accountState.account = loadAccount();
    }

    /**
     * First setup: derives a key from the new master password with fresh Argon2 parameters, writes
     * the account's login and crypto, and holds the key. Runs off the main thread.
     */
    public static void setupMasterPassword(Context context, String password) {
        synchronized (instance) {
            AccountEntity account = instance.loadAccount();
            if (account.login != null) {
                throw new IllegalStateException("The master password is already set");
            }
            DerivedKey derivedKey = DerivedKey.create(password);
            LoginItem loginData = new LoginItem();
            loginData.name = context.getPackageName();
            account.login = KeyStoreHolder.encrypt(JsonUtils.toJson(loginData), derivedKey.key);
            CryptoItem cryptoData = new CryptoItem();
            cryptoData.type = "argon2";
            cryptoData.contract = JsonUtils.toJson(derivedKey.params);
            account.crypto = JsonUtils.toJson(cryptoData);
            account.touch();
            AccountDao accountDao = DatabaseProvider.getDatabase().accountDao();
            if (account.id != 0L) {
                accountDao.update(account);
            } else {
                account.id = accountDao.insertAndReturnId(account);
            }
            accountState.account = account;
            KeyStoreHolder.INSTANCE.saveKey(derivedKey.key);
        }
    }

    /**
     * Unlock: the key the typed password derives with the account's stored parameters, to be
     * checked with MfUtils.isKey. Null when no master password is set. Runs off the main thread.
     */
    public static byte[] deriveKey(String password) {
        if (accountState.account.crypto == null) {
            instance.refreshAccount();
        }
        CryptoItem cryptoData = (CryptoItem) JsonUtils.fromJson(accountState.account.crypto, CryptoItem.class);
        if (cryptoData == null || !"argon2".equals(cryptoData.type)) {
            return null;
        }
        DerivedKey.Params params = (DerivedKey.Params) JsonUtils.fromJson(cryptoData.contract, DerivedKey.Params.class);
        return params == null ? null : DerivedKey.derive(password, params).key;
    }

    /**
     * Held by cloud sync while it merges into or replaces the vault.
     */
    public static final java.util.concurrent.locks.ReentrantLock lockState = new java.util.concurrent.locks.ReentrantLock();
}
