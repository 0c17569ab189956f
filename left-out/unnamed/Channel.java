/*
 * Declares channel operations for cancelling, iterating, polling, receiving through a continuation
 * and sending elements.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface Channel {
    void cancel(CancellationException cause);

    ChannelIterator iterator();

    Object poll();

    Object receive(ReceiveContinuation continuation);

    Object send(Element element);
}
