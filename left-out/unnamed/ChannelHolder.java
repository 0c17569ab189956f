/*
 * Closing sends a unit value into its own channel through trySend, which does not suspend.
 */
package unnamed;

public final class ChannelHolder
        implements CloseableScope {
    public final EventChannel channel = ChannelFactory.create(0, 7, null);

    @Override
    public final void close() {
        this.channel.trySend(UnitValue.INSTANCE);
    }
}
