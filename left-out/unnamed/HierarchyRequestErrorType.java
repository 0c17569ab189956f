/*
 * A CredentialType fixed to the hierarchy-request-error type string; its static block only creates
 * an empty Marker once.
 */
package unnamed;

public final class HierarchyRequestErrorType extends CredentialType {

    public static final class Marker {
        public Marker(int i) {
            this();
        }

        private Marker() {
        }
    }

    public HierarchyRequestErrorType() {
        super("androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR");
    }

    static {
        new Marker(0);
    }
}
