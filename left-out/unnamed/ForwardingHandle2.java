/*
 * Implements the handle interface by keeping the delegate it was given.
 */
package unnamed;

public final class ForwardingHandle2
implements HandleApi {
    public final HandleDelegate delegate;

    public ForwardingHandle2(HandleDelegate delegate) {
        this.delegate = delegate;
    }
}
