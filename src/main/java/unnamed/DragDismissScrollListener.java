/*
 * Calls KeyboardUtils.hideKeyboardFromView with the held view each time a scroll enters the
 * dragging state; idle and settling changes do nothing.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DragDismissScrollListener extends RecyclerView.OnScrollListener {
    public final View view;

    public DragDismissScrollListener(View view) {
        this.view = view;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (RecyclerView.SCROLL_STATE_DRAGGING == newState) KeyboardUtils.hideKeyboardFromView(this.view);
    }
}
