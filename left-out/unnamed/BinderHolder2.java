/*
 * Keeps an IBinder in a public field and hands it back from asBinder.
 */
package unnamed;

import android.os.IBinder;

public final class BinderHolder2 implements BinderProvider {
    public IBinder binder;


    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
