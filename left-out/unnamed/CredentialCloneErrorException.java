package unnamed;

/**
 * Thrown to indicate the transmitted data had not been able to be cloned.
 */
public final class CredentialCloneErrorException extends CredentialException {
    static {
        new Companion(0);
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(int i) {
            this();
        }
    }

    /**
     * Carries only the fixed type string for this error kind; no custom message is accepted.
     */
    public CredentialCloneErrorException() {
        super("androidx.credentials.TYPE_DATA_CLONE_ERROR");
    }
}
