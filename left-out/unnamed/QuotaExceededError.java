/*
 * Credential error whose type string is androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR; loading
 * the class creates and discards one Sentinel.
 */
package unnamed;

public final class QuotaExceededError extends ErrorBase {
    static {
        new Sentinel(0);
    }

    public static final class Sentinel {
        public Sentinel(int i) {
            this();
        }

        private Sentinel() {
        }
    }

    public QuotaExceededError() {
        super("androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR");
    }
}
