/*
 * A read-only view over a FlowSource. Value reads and collection go straight to the source. fuse
 * returns this wrapper for certain capacity and overflow pairs and otherwise wraps it in a
 * ChannelFlowFusion.
 */
package unnamed;

public final class StateFlowWrapper implements StateFlowValue, FusibleFlow, FlowCollector {

    public final FlowSource flow;

    public StateFlowWrapper(FlowSource flow) {
        this.flow = flow;
    }

    @Override
    public final Object getValue() {
        return flow.getValue();
    }

    @Override
    public final Object collect(Step collector, Continuation continuation) {
        flow.collect(collector, continuation);
        // Reports COROUTINE_SUSPENDED after the hand-off, whatever the source's collect returned.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final FusibleFlow fuse(CallContext context, int capacity, BufferOverflow onBufferOverflow) {
        // Returns this wrapper for capacity 0, 1 or -2 with DROP_OLDEST, and for capacity 0 or -3
        // with SUSPEND. Capacity 5 with SUSPEND, for example, builds a ChannelFlowFusion.
        if (!(((capacity >= 0 && capacity < 2) || capacity == -2) && onBufferOverflow == BufferOverflow.DROP_OLDEST) && !((capacity == 0 || capacity == -3) && onBufferOverflow == BufferOverflow.SUSPEND)) {
            return new ChannelFlowFusion(this, context, capacity, onBufferOverflow);
        }
        return this;
    }
}
