package unnamed;

/**
 * The template ids that autofill tells apart.
 */
public final class FilterMode {
    /** Accounts: a username and a password. */
    public static final String LOGIN = "login";
    public static final String CREDIT_CARD = "bank_card";
    public static final String CONTACT = "contact";

    private FilterMode() {
    }
}
