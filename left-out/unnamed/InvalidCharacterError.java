/*
 * Credential error with a fixed androidx.credentials type string and no other state.
 */
package unnamed;

public final class InvalidCharacterError extends CredentialError {
    static {
        new ConstructorMarker(0);
    }

    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        /**
         * The int argument is ignored, so both constructors yield the same empty marker.
         */
        public ConstructorMarker(int marker) {
            this();
        }
    }

    public InvalidCharacterError() {
        super("androidx.credentials.TYPE_INVALID_CHARACTER_ERROR");
    }
}
