package unnamed;

import app.dalsatix.passstore.model.bean.LoginItem;

/**
 * Master key checks.
 */
public final class MfUtils {
    private MfUtils() {
    }

    /**
     * True when the key decrypts the account's login to the LoginItem written at setup.
     */
    public static boolean isKey(byte[] key) {
        String login = AccountStateHolder.accountState.account.login;
        if (key == null || login == null) {
            return false;
        }
        try {
            LoginItem item = (LoginItem) JsonUtils.fromJson(KeyStoreHolder.decrypt(login, key), LoginItem.class);
            return item != null && AppContext.application.getPackageName().equals(item.name);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
