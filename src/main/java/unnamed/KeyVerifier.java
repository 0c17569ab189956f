package unnamed;

/**
 * The master password rule.
 */
public final class KeyVerifier {
    public static final KeyVerifier INSTANCE = new KeyVerifier();
    public static final int MIN_LENGTH = 6;
    public static final int MAX_LENGTH = 32;

    private KeyVerifier() {
    }

    /**
     * A master password has 6 to 32 characters.
     */
    public static boolean isLengthInvalid(String password) {
        return password == null || password.length() < MIN_LENGTH || password.length() > MAX_LENGTH;
    }
}
