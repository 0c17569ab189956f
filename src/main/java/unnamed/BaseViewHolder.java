package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row that binds its item itself.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Subclasses set their views from the item; this base keeps nothing.
     */
    public void bind(int position, Context context, Object item) {
    }

    /** Set once the subclass has built the row. */
    public boolean initialized;

    /**
     * Told when the row becomes (true) or stops being the one the user works on.
     */
    public void onFocusChanged(boolean isCurrentHolder) {
    }
}
