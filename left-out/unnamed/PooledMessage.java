/*
 * Message object that recycles instances from a shared static pool: obtain takes the last pooled
 * entry under the pool lock and resets its fields, or builds a new one when the pool is empty.
 */
package unnamed;

import java.util.ArrayList;

public final class PooledMessage {
    public static final ArrayList<PooledMessage> sPool = new ArrayList<>();
    public PooledMessage next;
    public MessageTarget target;
    public Object obj;

    public static PooledMessage obtain(MessageTarget target, Object obj) {
        synchronized (sPool) {
            int size = sPool.size();
            // Reuse a pooled instance when one is available.
            if (size > 0) {
                PooledMessage m = sPool.remove(size - 1);
                m.obj = obj;
                m.target = target;
                // Clearing next stops a reused message from carrying a stale link.
                m.next = null;
                return m;
            }
        }
        PooledMessage m = new PooledMessage();
        m.obj = obj;
        m.target = target;
        return m;
    }
}
