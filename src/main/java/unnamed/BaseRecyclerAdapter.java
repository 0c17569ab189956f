package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter that knows the layout manager of the list it is attached to, creates
 * holders through onCreateViewHolder(viewType, parent), and lets a subclass make an attached
 * item span the whole row (applyFullSpan).
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public RecyclerView.LayoutManager layoutManager;

    public abstract RecyclerView.ViewHolder onCreateViewHolder(int viewType, ViewGroup parent);

    public void applyFullSpan(RecyclerView.ViewHolder holder) {
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(viewType, parent);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        layoutManager = recyclerView.getLayoutManager();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        applyFullSpan(holder);
    }
}
