/*
 * Wraps a RecyclerView that fills this frame together with a FastScroller, and links the two only
 * while the view is attached to a window. The constructor builds both with the same attributes but
 * adds only the list as a child. onAttachedToWindow places the scroller, registers its scroll
 * listener on the list and posts an update task. onDetachedFromWindow undoes the listener and the
 * link. setAdapter passes adapters that expose sections on to the scroller.
 */
package com.welveto.ui.widget.recyclerview.fastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.dalsatix.passstore.R;

import java.util.ArrayList;

import unnamed.FastScrollerUpdateTask;

public class FastScrollView extends FrameLayout {

    public FastScroller fastScroller;
    public RecyclerView recyclerView;

    public FastScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The scroller gets its id here but no parent; onAttachedToWindow decides where it is
        // added.
        fastScroller = new FastScroller(context, attrs);
        fastScroller.setId(R.id.fast_scroller);

        recyclerView = new RecyclerView(context, attrs);
        recyclerView.setId(R.id.recycler_view);
        addView(recyclerView);
        recyclerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        setNestedScrollingEnabled(true);
    }

    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        // An adapter without section support leaves the scroller's previous section indexer in
        // place; only a null adapter clears it.
        if (adapter instanceof FastScroller.FastScrollerSections) {
            this.fastScroller.setSectionIndexer((FastScroller.FastScrollerSections)adapter);
        } else if (adapter == null) {
            this.fastScroller.setSectionIndexer(null);
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public FastScroller getFastScroller() {
        return fastScroller;
    }

    public void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        FastScroller fastScroller = this.fastScroller;
        RecyclerView recyclerView = this.recyclerView;
        fastScroller.recyclerView = recyclerView;

        // On a later attach the scroller already has a parent, so it stays there and only its
        // layout params are refreshed from that parent.
        if (fastScroller.getParent() instanceof ViewGroup) {
            fastScroller.setLayoutParams((ViewGroup)fastScroller.getParent());
        } else if (recyclerView.getParent() instanceof ViewGroup) {
            ViewGroup oldParent = (ViewGroup) recyclerView.getParent();
            oldParent.addView(fastScroller);
            fastScroller.setLayoutParams(oldParent);
        }

        recyclerView.addOnScrollListener(fastScroller.scrollListener);
        // Posting runs the update later on the UI thread, after this attach call has returned.
        fastScroller.post(new FastScrollerUpdateTask(fastScroller));
    }

    @Override
    public final void onDetachedFromWindow() {
        FastScroller fastScroller = this.fastScroller;
        RecyclerView recyclerView = fastScroller.recyclerView;
        if (recyclerView != null) {
            // The null check covers a list that never had a scroll listener registered.
            ArrayList<RecyclerView.OnScrollListener> arrayList = recyclerView.mScrollListeners;
            if (arrayList != null) {
                arrayList.remove(fastScroller.scrollListener);
            }
            // Clearing the link makes a second detach skip this cleanup; the next attach sets the
            // link again.
            fastScroller.recyclerView = null;
        }
        super.onDetachedFromWindow();
    }
}
