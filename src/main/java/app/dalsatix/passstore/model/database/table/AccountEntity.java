package app.dalsatix.passstore.model.database.table;

import android.text.TextUtils;

import app.cloudsync.database.SyncEntity;

/**
 * The single account row. login holds the encrypted LoginItem that proves a master key, crypto
 * the CryptoItem JSON with the key derivation parameters.
 */
public final class AccountEntity extends SyncEntity {
    public String name;
    public String desc;
    public int type;
    public String extra;
    public String info;
    public String login;
    public String crypto;

    /**
     * No account name means no signed-in cloud account.
     */
    public boolean isLoggedOut() {
        return TextUtils.isEmpty(name);
    }

    /**
     * An account that was never written or synced has no uuid yet.
     */
    public boolean isTemporary() {
        return uuid == 0L;
    }
}
