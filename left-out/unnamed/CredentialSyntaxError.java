/*
 * Credential exception carrying the androidx syntax-error type string. Its static block only
 * creates a Token.
 */
package unnamed;

public final class CredentialSyntaxError extends CredentialException {
    static {
        new Token(0);
    }

    public CredentialSyntaxError() {
        super("androidx.credentials.TYPE_SYNTAX_ERROR");
    }

    public static final class Token {
        public Token(int i) {
            this();
        }

        private Token() {
        }
    }
}
