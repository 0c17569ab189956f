/*
 * Keeps one context map per thread. setContextMap stores a copy for the calling thread,
 * getContextMap hands back a fresh copy or null, and clear empties and drops the current thread's
 * map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ThreadLocalContext implements ContextMapAdapter {
    public final MapThreadLocal store;

    public ThreadLocalContext() {
        new ThreadLocalHolder();
        this.store = new MapThreadLocal();
    }

    @Override
    public final void clear() {
        ThreadLocal threadLocal = this.store;
        Map map = (Map) threadLocal.get();
        if (map != null) {
            map.clear();
            // After removal, a later get returns null until a map is set again.
            threadLocal.remove();
        }
    }

    @Override
    public final Map getContextMap() {
        Map map = (Map) this.store.get();
        if (map != null) {
            return new HashMap(map);
        }
        return null;
    }

    @Override
    public final void setContextMap(Map map) {
        // Passing null stores null, after which getContextMap returns null.
        this.store.set(map != null ? new HashMap(map) : null);
    }
}
