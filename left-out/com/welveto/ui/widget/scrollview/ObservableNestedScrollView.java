/*
 * Extends NestedScrollView so every listener in the public scrollListeners list is called after
 * each change of scroll position.
 */
package com.welveto.ui.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;

import unnamed.ScrollListener;

public class ObservableNestedScrollView extends NestedScrollView {

    public final ArrayList<ScrollListener> scrollListeners = new ArrayList<>();

    public ObservableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        ArrayList<ScrollListener> scrollListeners = this.scrollListeners;
        // Listeners get no offsets and must read the position themselves; adding or removing a
        // listener from inside onScroll would break this for-each loop.
        for (ScrollListener listener : scrollListeners) {
            listener.onScroll();
        }
    }
}
