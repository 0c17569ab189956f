package app.dalsatix.passstore.model.database.table;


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
     * The account holds a master password that must be entered: an account that was not read yet,
     * or that has none, is not logged out (the password screen reads it first, or sets one up).
     */
    public boolean isLoggedOut() {
        return login != null;
    }

    /**
     * An account that was never written or synced has no uuid yet.
     */
    public boolean isTemporary() {
        return uuid == 0L;
    }
}
