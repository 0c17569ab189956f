/*
 * Call has two modes: without isMasterPasswordChange it only derives a key from the password and
 * checks it, writing nothing. With it, the current key from KeyStoreHolder decrypts each row of
 * every encrypted DAO, and the new DerivedKey encrypts it again. The account's login and crypto
 * fields are then rebuilt for the new key and written inside the same transaction. The new key is
 * saved only after the transaction returns.
 */
package unnamed;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.sqlite.db.SimpleSQLiteQuery;

import app.dalsatix.passstore.crypto.DerivedKey;
import app.dalsatix.passstore.model.bean.CryptoItem;
import app.dalsatix.passstore.model.bean.LoginItem;
import app.dalsatix.passstore.model.database.KeyDatabase;
import app.dalsatix.passstore.model.database.table.AccountEntity;
import app.dalsatix.passstore.model.database.table.EncEntity;

import java.util.concurrent.Callable;

/**
 * false checks that password is the master password. true makes password the new master
 * password: every encrypted row and the account's login are encrypted again with the new key, in
 * one transaction, and the new key is held. Needs the vault unlocked. Runs off the main thread.
 */
public final class PasswordChangeTask implements Callable<Boolean> {
    public final boolean isMasterPasswordChange;
    public final String password;

    /**
     * The screen that asked is not kept.
     */
    public PasswordChangeTask(boolean isMasterPasswordChange, String password, Object screen) {
        this.isMasterPasswordChange = isMasterPasswordChange;
        this.password = password;
    }

    @Override
    public Boolean call() {
        if (!isMasterPasswordChange) {
            // Check mode: the key derived from the password goes to MfUtils.isKey, and its answer
            // is the result.
            return MfUtils.isKey(AccountStateHolder.deriveKey(password));
        }
        byte[] oldKey = KeyStoreHolder.INSTANCE.secretKey;
        // With no current key nothing can be decrypted, so it returns false before the database is
        // touched.
        if (oldKey == null) {
            return false;
        }
        DerivedKey derivedKey = DerivedKey.create(password);
        KeyDatabase keysDb = DatabaseProvider.getDatabase();
        // Room's runInTransaction rolls back if the block throws, so either every row and the
        // account change or none do.
        keysDb.runInTransaction(() -> {
            for (BaseSyncDao dao : keysDb.encDaos.getValue()) {
                try (Cursor cursor = dao.query(new SimpleSQLiteQuery(dao.selectAllQuery))) {
                    int uuidIndex = cursor.getColumnIndex("uuid");
                    while (cursor.moveToNext()) {
                        // Each uuid from the raw select is loaded again as an entity; a uuid with
                        // no row is skipped.
                        EncEntity enc = (EncEntity) dao.findByUuid(cursor.getLong(uuidIndex));
                        if (enc == null) {
                            continue;
                        }
                        // Null or empty details are left as they are, but the row is still touched
                        // and updated.
                        if (!TextUtils.isEmpty(enc.details)) {
                            enc.details = KeyStoreHolder.encrypt(KeyStoreHolder.decrypt(enc.details, oldKey), derivedKey.key);
                        }
                        enc.touch();
                        dao.update(enc);
                    }
                }
            }
            AccountEntity account = AccountStateHolder.instance.loadAccount();
            LoginItem loginData = new LoginItem();
            loginData.name = AppContext.application.getPackageName();
            // The old login is not decrypted: it is replaced with a new LoginItem that holds only
            // the package name, encrypted with the new key.
            account.login = KeyStoreHolder.encrypt(JsonUtils.toJson(loginData), derivedKey.key);
            CryptoItem cryptoData = new CryptoItem();
            cryptoData.type = "argon2";
            cryptoData.contract = JsonUtils.toJson(derivedKey.params);
            account.crypto = JsonUtils.toJson(cryptoData);
            account.touch();
            keysDb.accountDao().update(account);
            AccountStateHolder.accountState.account = account;
        });
        // Reached only if the transaction returned without throwing.
        KeyStoreHolder.INSTANCE.saveKey(derivedKey.key);
        return true;
    }
}
