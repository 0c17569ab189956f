/*
 * Weakly references a ResourceInfo, enqueued on the given queue once cleared, while keeping its
 * key and memory-cacheable flag strongly.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ResourceWeakReference extends WeakReference {
  public final ImageKey key;
  public Resource resource;
  public final boolean isMemoryCacheable;

  public ResourceWeakReference(ImageKey key, ResourceInfo resourceInfo, ReferenceQueue referenceQueue) {
    super(resourceInfo, referenceQueue);
    Preconditions.checkNotNull(key, "Argument must not be null");
    this.key = key;
    // Copied now, because after collection the referent can no longer be read.
    boolean z = resourceInfo.memoryCacheable;
    this.resource = null;
    this.isMemoryCacheable = z;
  }
}
