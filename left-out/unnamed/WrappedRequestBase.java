/*
 * A BaseRequest whose public constructor passes its RequestPayload straight to the superclass.
 */
package unnamed;

public final class WrappedRequestBase extends BaseRequest {
    private WrappedRequestBase() {
        super((RequestPayload) null);
        throw null;
    }

    public WrappedRequestBase(RequestPayload requestPayload) {
        super(requestPayload);
    }
}
