/*
 * Holds one raw-typed ConcurrentHashMap, created with the holder and never replaced.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentMapHolder {
    public final ConcurrentHashMap cache = new ConcurrentHashMap();
}
