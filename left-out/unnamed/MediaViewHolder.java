/*
 * RecyclerView view holder whose mediaGrid field is left null by the constructor for the caller to
 * assign.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zhihu.matisse.internal.ui.widget.MediaGrid;

public final class MediaViewHolder extends RecyclerView.ViewHolder {
    public MediaGrid mediaGrid;

    public MediaViewHolder(View itemView) {
        super(itemView);
    }
}
