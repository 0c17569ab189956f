/*
 * StateHolder subclass that only passes its StateSource to the superclass constructor.
 */
package unnamed;

public final class ForwardingRequest extends StateHolder {
    public ForwardingRequest(StateSource source) {
        super(source);
    }
}
