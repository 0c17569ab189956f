package unnamed;

import app.cloudsync.core.model.CloudSyncAccount;

/**
 * What a sign-in came to: the account it gave, or the error that stopped it; both null when the
 * user left the sign-in.
 */
public final class AccountResult {
    public final CloudSyncAccount account;
    public final Exception error;

    public AccountResult(CloudSyncAccount account, Exception error) {
        this.account = account;
        this.error = error;
    }

    public String getErrorMessage() {
        if (error == null) {
            return null;
        }
        return error.getMessage() != null ? error.getMessage() : error.toString();
    }
}
