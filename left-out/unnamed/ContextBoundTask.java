/*
 * Loads a composition from a raw resource on a worker thread by passing the mode and key to
 * CompositionFactory.fromRawResSync, using the context held by the weak reference when it is still
 * live.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.Callable;

public final class ContextBoundTask implements java.util.concurrent.Callable {
    public final WeakReference contextRef;
    public final Context context;
    public final int mode;
    public final String key;

    public ContextBoundTask(WeakReference weakReference, Context context, int i, String str) {
        this.contextRef = weakReference;
        this.context = context;
        this.mode = i;
        this.key = str;
    }

    @Override
    public final Object call() {
        HashMap taskCache = CompositionFactory.taskCache;
        Context context = (Context) this.contextRef.get();
        // Once the weakly held context has been collected, the strongly held context passed at
        // construction is used instead.
        if (context == null) {
            context = this.context;
        }
        return CompositionFactory.fromRawResSync(context, this.mode, this.key);
    }
}
