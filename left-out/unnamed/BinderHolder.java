/*
 * Returns whatever IBinder sits in the public field, or null until it is assigned.
 */
package unnamed;

import android.os.IBinder;

public final class BinderHolder implements ServiceInterface {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
