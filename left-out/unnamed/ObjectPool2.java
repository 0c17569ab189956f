/*
 * Reuses objects from a last-in, first-out deque guarded by the pool's monitor, and acquire calls
 * the factory when the deque is empty.
 */
package unnamed;

import kotlin.collections.ArrayDeque;

public final class ObjectPool2 {
    public final ArrayDeque pool = new ArrayDeque();
    public final ValueFactory factory;

    public ObjectPool2(ValueFactory function0) {
        this.factory = function0;
    }

    public final Object acquire() {
        Object last;
        synchronized (this) {
            // The factory is invoked after the lock is released, so creating a new object never
            // holds the pool's monitor.
            if (this.pool.isEmpty()) {
                last = null;
            } else {
                last = this.pool.removeLast();
            }
        }
        // 池中没有可用对象时，使用工厂创建新对象，否则返回取出的对象
        return last == null ? this.factory.invoke() : last;
    }

    public final void release(Object obj) {
        synchronized (this) {
            // Once the deque holds PoolConfig.MAX_SIZE objects, released objects are dropped
            // instead of stored.
            if (this.pool.size() < PoolConfig.MAX_SIZE) {
                this.pool.addLast(obj);
            }
            UnitValue unit = UnitValue.INSTANCE;
        }
    }
}
