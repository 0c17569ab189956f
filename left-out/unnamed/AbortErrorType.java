/*
 * Credential error whose type is always the fixed abort type string; loading the class builds one
 * throwaway StaticInitHolder in the static block.
 */
package unnamed;

public final class AbortErrorType extends CredentialError {
    public static final class StaticInitHolder {

        public StaticInitHolder(int i) {
            this();
        }

        private StaticInitHolder() {
        }

    }

    static {
        new StaticInitHolder(0);
    }

    public AbortErrorType() {
        super("androidx.credentials.TYPE_ABORT_ERROR");
    }
}
