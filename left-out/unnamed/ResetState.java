/*
 * reset sets the inherited mode to 2 and empties buffer and length.
 */
package unnamed;

public final class ResetState extends ResettableState {
    public ResetState() {
    }

    @Override
    public final void reset() {
        super.mode = 2;
        super.buffer = new byte[0];
        super.length = 0;
    }
}
