/*
 * Watches adapter changes for a SearchBarController and acts only when the item count differs from
 * the controller's cached count: it updates the cache, allows the add button only below ten items,
 * and runs the optional onItemCountChanged callback.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemCountObserver extends RecyclerView.AdapterDataObserver {
    public final SearchBarController owner;

    public ItemCountObserver(SearchBarController searchBarController) {
        this.owner = searchBarController;
    }

    @Override
    public final void onChanged() {
        SearchBarController searchBarController = owner;
        int lastItemCount = searchBarController.lastItemCount;
        ItemAdapter adapter = searchBarController.adapter;
        // Notifications that leave the count unchanged do nothing, so the callback fires once per
        // real change.
        if (lastItemCount != adapter.getItemCount()) {
            searchBarController.lastItemCount = adapter.getItemCount();
            // For example, 9 items enables the button and 10 disables it.
            searchBarController.addButton.setEnabled(adapter.getItemCount() < 10);
            Action onItemCountChanged = searchBarController.onItemCountChanged;
            if (onItemCountChanged != null) {
                onItemCountChanged.invoke();
            }
        }
    }
}
