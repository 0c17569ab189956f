package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Callback that receives a RecyclerView.oO0o0000 item when a holder is bound.
 */
public abstract class ViewHolderCallback {
   public abstract void onBindHolder(RecyclerView.oO0o0000 item);
}
