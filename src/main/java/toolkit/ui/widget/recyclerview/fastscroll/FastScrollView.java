/*
 * Wraps a RecyclerView built in code, with id recycler_view so PullToRefreshLayout can find it,
 * and pairs it with a FastScroller. Both are given the same attributes and are themed from
 * ThemeManager. The list is the only child at construction. On attach the scroller is bound to the
 * list, added next to it if it has no parent yet, and given the list's scroll events; on detach
 * that listener and binding are undone. Adapter, layout manager and vertical scroll checks are
 * passed through to the inner list.
 */
package toolkit.ui.widget.recyclerview.fastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.dalsatix.passstore.R;

import toolkit.ui.theme.ThemeManager;

import unnamed.FastScroller;
import unnamed.FastScrollerTask;

public class FastScrollView extends FrameLayout {

    public final RecyclerView recyclerView;
    public final FastScroller fastScroller;

    public FastScrollView(Context context) {
        this(context, null);
    }

    public FastScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        fastScroller = new FastScroller(context, attrs);
        fastScroller.setId(R.id.fast_scroller);

        // The same attributes reach both the scroller and the list, so layout XML on this view
        // also applies to the list.
        recyclerView = new RecyclerView(context, attrs);
        recyclerView.setId(R.id.recycler_view);

        // Added now so the list is the first child. The scroller is added after it on attach, and
        // FrameLayout draws later children on top.
        addView(recyclerView);

        // Set default LayoutParams to MATCH_PARENT
        recyclerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        setNestedScrollingEnabled(true);

        // Apply theme colors
        fastScroller.setHandleColor(ThemeManager.ThemeHolder.getState().accentColor);
        fastScroller.setBubbleColor(ThemeManager.ThemeHolder.getState().primaryTextDefault);
    }

    @Override
    public final boolean canScrollVertically(int direction) {
        // A parent asking this wrapper gets the inner list's answer, and FrameLayout's own answer
        // is used only while the field is unset.
        return recyclerView != null ? recyclerView.canScrollVertically(direction) : super.canScrollVertically(direction);
    }

    public FastScroller getFastScroller() {
        return fastScroller;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        FastScroller scroller = fastScroller;
        RecyclerView rv = recyclerView;
        // The binding is set on every attach and cleared on detach.
        scroller.recyclerView = rv;

        // Place the scroller into its parent, adding it next to the list if it has none yet
        if (scroller.getParent() instanceof ViewGroup) {
            // On a reattach the scroller already has a parent, so it is not added again, since
            // adding a view that has a parent throws.
            scroller.setLayoutParams((ViewGroup) scroller.getParent());
        } else if (rv.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) rv.getParent();
            // The list's parent is this view, so the scroller becomes its second child.
            parent.addView(scroller);
            scroller.setLayoutParams(parent);
        }
        // Paired with the removal in onDetachedFromWindow, so repeated attach cycles do not stack
        // listeners.
        rv.addOnScrollListener(scroller.scrollListener);
        // Posted, so the task runs on a later pass of the message loop, after this attach
        // finishes.
        scroller.post(new FastScrollerTask(scroller, 1));
    }

    @Override
    public final void onDetachedFromWindow() {
        FastScroller scroller = fastScroller;

        // Remove the scroller's scroll listener from the list it was attached to
        if (scroller.recyclerView != null) {
            RecyclerView rv = scroller.recyclerView;
            rv.removeOnScrollListener(scroller.scrollListener);
            // Cleared before super, so a second detach does nothing here.
            scroller.recyclerView = null;
        }

        super.onDetachedFromWindow();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        if (adapter == null) {
            // Only a null adapter clears the section indexer, and a new adapter leaves the indexer
            // as it was.
            fastScroller.setSectionIndexer(null);
        }
    }

    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        recyclerView.setLayoutManager(layout);
    }
}
