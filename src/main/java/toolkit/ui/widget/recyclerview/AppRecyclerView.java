/*
 * Routes item touch listeners through one TouchInterceptDispatcher once setTrackItemTouchListener
 * has created it. From then on, addOnItemTouchListener and removeOnItemTouchListener edit the
 * dispatcher's list instead of the RecyclerView's own, and the dispatcher is the listener
 * registered with the base class. Before that, both calls behave as in RecyclerView.
 */
package toolkit.ui.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.TouchInterceptDispatcher;

public class AppRecyclerView extends RecyclerView {

    public TouchInterceptDispatcher trackItemTouchHelper;

    /**
     * Keeps the dispatcher from being registered with the base class twice across repeated enable
     * calls.
     */
    private boolean trackItemTouchRegistered;

    public AppRecyclerView(Context context) {
        this(context, null);
    }

    public AppRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void addOnItemTouchListener(OnItemTouchListener listener) {
        if (trackItemTouchHelper != null) {
            // The return keeps the base class from also registering the listener.
            trackItemTouchHelper.listeners.add(listener);
            return;
        }
        super.addOnItemTouchListener(listener);
    }

    @Override
    public final void removeOnItemTouchListener(OnItemTouchListener listener) {
        if (trackItemTouchHelper != null) {
            TouchInterceptDispatcher dispatcher = trackItemTouchHelper;
            dispatcher.listeners.remove(listener);
            // A removed listener must not stay the dispatcher's active one.
            if (dispatcher.activeListener == listener) {
                dispatcher.activeListener = null;
            }
            return;
        }
        super.removeOnItemTouchListener(listener);
    }

    public void setTrackItemTouchDisable(boolean disabled) {
        if (trackItemTouchHelper != null) {
            // Has no effect before the dispatcher exists.
            trackItemTouchHelper.interceptDisallowed = disabled;
        }
    }

    /**
     * The dispatcher is created once and registered while enabled. Disabling unregisters it but
     * keeps the instance, so add and remove calls still go to it.
     */
    public void setTrackItemTouchListener(boolean enabled) {
        if (enabled) {
            if (trackItemTouchHelper == null) {
                trackItemTouchHelper = new TouchInterceptDispatcher(this);
            }
            if (!trackItemTouchRegistered) {
                // The super calls bypass the overrides above, which would otherwise put the
                // dispatcher into its own list.
                super.addOnItemTouchListener(trackItemTouchHelper);
                trackItemTouchRegistered = true;
            }
        } else {
            if (trackItemTouchHelper != null && trackItemTouchRegistered) {
                super.removeOnItemTouchListener(trackItemTouchHelper);
                trackItemTouchRegistered = false;
            }
        }
    }
}
