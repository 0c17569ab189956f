/*
 * Wraps a HandleTarget as a MessageHandleBase, passing it unchanged to the base constructor.
 */
package unnamed;

public final class ForwardingHandle extends MessageHandleBase {

    private ForwardingHandle() {
        super(null);
        throw null;
    }

    public ForwardingHandle(HandleTarget handleTarget) {
        super(handleTarget);
    }
}
