/*
 * Five source kinds: local, remote, two disk-cache kinds, and memory cache.
 */
package unnamed;

public enum CacheSource {
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE
}
