/*
 * Callback list tied to a Room invalidation service. When a registered client's process dies, its
 * Integer cookie is removed from the service's oO0OooO collection.
 */
package unnamed;

import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList<InvalidationClient> {

    public final MultiInstanceInvalidationService service;

    public InvalidationCallbackList(MultiInstanceInvalidationService service) {
        super();
        this.service = service;
    }

    @Override
    public final void onCallbackDied(InvalidationClient callback, Object cookie) {
        service.oO0OooO.remove((Integer) cookie);
    }
}
