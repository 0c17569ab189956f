package unnamed;

import java.io.IOException;

/**
 * A cloud storage refused the account's sign-in (its token could not be renewed), so the account
 * must be authorized again.
 */
public final class AuthException extends IOException {
    public AuthException(String message) {
        super(message);
    }
}
