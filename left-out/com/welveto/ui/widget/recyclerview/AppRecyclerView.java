/*
 * Extends a RecyclerView base so that item touch listeners can be routed through one
 * TouchDispatcher instead of being registered one by one. Once setTrackItemTouchListener(true) has
 * created the dispatcher, the overridden h and h0 add to and remove from its list instead of
 * calling the base. The dispatcher hands the rest of a gesture to the first listener whose c
 * returns true.
 */
package com.welveto.ui.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.RecyclerViewBase;

public class AppRecyclerView extends RecyclerViewBase {

    public TouchDispatcher touchDispatcher;

    private boolean touchDispatcherRegistered;

    public AppRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final void h(RecyclerView.q listener) {
        if (touchDispatcher != null) touchDispatcher.listeners.add(listener);
        else super.h(listener);
    }

    @Override
    public final void h0(RecyclerView.q listener) {
        if (touchDispatcher != null) {
            touchDispatcher.listeners.remove(listener);
            // Clears target too, so a removed listener gets no more events from the current
            // gesture.
            if (touchDispatcher.target == listener) touchDispatcher.target = null;
        } else super.h0(listener);
    }

    public void setTrackItemTouchDisable(boolean value) {
        if (touchDispatcher != null) touchDispatcher.disabled = value;
    }

    /**
     * The dispatcher is created once and kept when unregistered, so listeners added in the
     * meantime stay in its list.
     */
    public void setTrackItemTouchListener(boolean value) {
        if (value) {
            if (touchDispatcher == null) touchDispatcher = new TouchDispatcher();
            if (!touchDispatcherRegistered) {
                super.h(touchDispatcher);
                touchDispatcherRegistered = true;
            }
        } else {
            if (touchDispatcher != null && touchDispatcherRegistered) {
                super.h0(touchDispatcher);
                touchDispatcherRegistered = false;
            }
        }
    }

    public final class TouchDispatcher implements RecyclerView.q {
        public final ArrayList<RecyclerView.q> listeners = new ArrayList<>();
        public RecyclerView.q target;
        public boolean disabled = false;

        @Override
        public final void a(RecyclerView view, MotionEvent event) {
            // While disabled, no event reaches any listener.
            if (disabled) return;
            if (target != null) {
                target.a(AppRecyclerView.this, event);
                int action = event.getAction();
                // The gesture ends on up or cancel, so the next down event goes through
                // interceptTouch again.
                if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) target = null;
            } else if (event.getAction() != MotionEvent.ACTION_DOWN) interceptTouch(event);
        }

        @Override
        public final boolean c(RecyclerView view, MotionEvent event) {
            if (disabled) return false;
            return interceptTouch(event);
        }

        @Override
        public final void e(boolean disallow) {
            for (int i = 0, n = listeners.size(); i < n; i++) listeners.get(i).e(disallow);
        }

        public final boolean interceptTouch(MotionEvent event) {
            final int action = event.getAction();
            for (int i = 0, n = listeners.size(); i < n; i++) {
                RecyclerView.q listener = listeners.get(i);
                // A listener that returns true for a cancel event does not become the target.
                if (listener.c(AppRecyclerView.this, event) && action != MotionEvent.ACTION_CANCEL) {
                    target = listener;
                    return true;
                }
            }
            return false;
        }
    }
}
