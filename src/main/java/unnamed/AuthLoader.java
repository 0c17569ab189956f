package unnamed;

import java.util.concurrent.Callable;

/**
 * Reads the account from the database before the password screen shows.
 */
public final class AuthLoader implements Callable<Object> {
    public final int kind;

    public AuthLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public Object call() {
        AccountStateHolder.instance.refreshAccount();
        return AccountStateHolder.accountState.account;
    }
}
