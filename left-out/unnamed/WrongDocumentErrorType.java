/*
 * An ErrorTypeBase fixed to the wrong-document error type string; loading the class also builds
 * one Holder.
 */
package unnamed;

public final class WrongDocumentErrorType extends ErrorTypeBase {

    static {
        new Holder(0);
    }

    public WrongDocumentErrorType() {
        super("androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR");
    }

    public static final class Holder {
        private Holder() {
        }

        public Holder(final int unused) {
            this();
        }
    }
}
