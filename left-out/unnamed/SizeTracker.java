/*
 * Measurable adapter that reads width and height from the source's current state on every call. It
 * also keeps a provider, a state holder seeded with PackedSize(0L), and a flow holder.
 */
package unnamed;

public final class SizeTracker implements Measurable {

    public final Closeable2 source;
    public SizeProvider provider;
    public final StateHolder state;
    public final FlowHolder flow;

    public SizeTracker(Closeable2 source, SizeProvider provider) {
        this.source = source;
        this.provider = provider;
        PackedSize.Companion.getClass();
        // The initial state wraps a PackedSize of 0L, built after the Companion reference on the
        // line above.
        this.state = androidx.compose.runtime.oO0OO0O.oO0OOOO0(new PackedSize(0L));
        this.flow = FlowHolders.create();
    }

    @Override
    public final Object getWidth() {
        return source.getState().getWidth();
    }

    @Override
    public final Object getHeight() {
        return source.getState().getHeight();
    }
}
