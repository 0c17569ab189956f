package unnamed;

import java.util.Collection;

/**
 * Maps autofill hints to what a key fills: mode 1 a login, mode 2 a card, 0 nothing.
 */
public final class KeyFlags {
    public static final KeyFlags INSTANCE = new KeyFlags();

    private KeyFlags() {
    }

    /**
     * 1 for a field that takes the account (username, email or phone), 2 for a password field, 0
     * for any other.
     */
    public static int kindOf(String hint) {
        if (hint == null) {
            return 0;
        }
        switch (hint) {
            case "username":
            case "emailAddress":
            case "phone":
                return 1;
            case "password":
                return 2;
            default:
                return 0;
        }
    }

    /**
     * A card hint makes it a card form (2), even beside an email field; otherwise an account or
     * password hint makes it a login (1).
     */
    public static int resolveMode(Collection<String> hints) {
        int mode = 0;
        for (String hint : hints) {
            if (hint != null && hint.startsWith("creditCard")) {
                return 2;
            }
            if (kindOf(hint) != 0) {
                mode = 1;
            }
        }
        return mode;
    }
}
