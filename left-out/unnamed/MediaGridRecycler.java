/*
 * Handles a RecyclerView holder being recycled by checking whether its item view is a Matisse
 * MediaGrid; holders with any other view type are ignored and the method returns normally.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zhihu.matisse.internal.ui.widget.MediaGrid;

public final class MediaGridRecycler implements RecycleListener {

    public final void releaseMediaGrid(RecyclerView.ViewHolder holder) {
        NoOpHolder.INSTANCE.getClass();
        View view = holder.itemView;
        if (view instanceof MediaGrid) {
            MediaGrid mediaGrid = (MediaGrid) view;
            GlobalHolder.INSTANCE.INSTANCE.getClass();
            mediaGrid.getContext();
            throw null;
        }
    }
}
