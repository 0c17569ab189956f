/*
 * Passes content-change notifications to one of three targets, chosen by the constructor and
 * stored in kind. Kind 0 calls ObservedContent.onContentChanged and also accepts self
 * notifications. Kind 1 emits a unit value into a Flow from the two-argument callback. Kind 2
 * clears a ConfigContentLoader's cache. For the other kinds, each override falls back to
 * ContentObserver's own behaviour.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import java.util.Iterator;

public final class ObserverAdapter extends ContentObserver
{
    public final int kind;
    public final Object target;
    
    public ObserverAdapter(final ObservedContent content) {
        // new Handler() binds to the looper of the constructing thread, which must have one, and
        // changes are delivered on that thread.
        super(new Handler());
        this.kind = 0;
        this.target = content;
    }
    
    public ObserverAdapter(final ConfigContentLoader loader) {
        // With a null handler, ContentObserver runs onChange directly on the thread that receives
        // the notification.
        super((Handler)null);
        this.kind = 2;
        this.target = loader;
    }
    
    public ObserverAdapter(final Flow target, final Handler handler) {
        super(handler);
        this.kind = 1;
        this.target = target;
    }
    
    /**
     * Only kind 0 asks to be told of changes its own observer made.
     */
    public boolean deliverSelfNotifications() {
        switch (this.kind) {
            default: {
                return super.deliverSelfNotifications();
            }
            case 0: {
                return true;
            }
        }
    }
    
    public void onChange(final boolean b) {
        switch (this.kind) {
            default: {
                super.onChange(b);
                return;
            }
            case 2: {
                final ConfigContentLoader loader = (ConfigContentLoader)this.target;
                // The cache clear and the global version bump run together inside the cacheLock
                // section.
                synchronized (loader.cacheLock) {
                    loader.cachedValues = null;
                    ConfigFlags.globalVersion.incrementAndGet();
                }
                synchronized (loader) {
                    final Iterator iterator = loader.listeners.iterator();
                    if (iterator.hasNext()) {
                        if (iterator.next() == null) {
                            throw null;
                        }
                        throw new ClassCastException();
                    }
                }
                return;
            }
            case 0: {
                ((ObservedContent)this.target).onContentChanged();
                return;
            }
        }
    }
    
    /**
     * ContentObserver's default two-argument onChange forwards to onChange(boolean); that is how
     * kinds 0 and 2 are reached from this callback.
     */
    public void onChange(final boolean b, final Uri uri) {
        switch (this.kind) {
            default: {
                super.onChange(b, uri);
                return;
            }
            case 1: {
                ((Flow)this.target).emit(UnitValue.INSTANCE);
                return;
            }
        }
    }
}
