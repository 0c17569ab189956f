/*
 * Runs one of two click behaviours, chosen by the mode fixed at construction, against fields of
 * the owning SearchBarController that other code also reads and writes: its list view, adapter,
 * filtering flag, selected items, callback and container. Mode 0 clears focus and the filter, then
 * posts a DelayedRunnable in mode 1 after 200 ms. Other modes hide the keyboard and stop
 * filtering, then either flag the first empty entry and post a DelayedRunnable in mode 0 after 2
 * s, or hand the selection to the callback.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Click handler for the search bar: mode 0 clears the filter, any other mode checks the items
 * and passes the selection to the callback.
 */
public final class ClickHandler3 implements View.OnClickListener {

    public final int mode;
    public final SearchBarController owner;

    public ClickHandler3(SearchBarController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            default: {
                SearchBarController controller = this.owner;
                RecyclerView recyclerView = controller.recyclerView;
                KeyboardHelper.hideKeyboard(recyclerView.getFocusedChild());

                controller.filtering = false;
                ItemAdapter itemAdapter = controller.adapter;
                int itemCount = itemAdapter.getItemCount();
                // The scan stops at the first empty entry, and the return below skips the callback
                // entirely, so a single empty entry blocks submission.
                for (int i = 0; i < itemCount; i += 1) {
                    if (TextUtils.isEmpty((String) itemAdapter.getItem(i))) {
                        // An empty entry shows the error instead of submitting
                        itemAdapter.showEmptyError = true;
                        itemAdapter.setItemSelected(
                                itemAdapter.getItemAt(i), true);
                        itemAdapter.refresh();

                        recyclerView.postDelayed(new DelayedRunnable(
                                controller, 0), 2000L);
                        return;
                    }
                }
                ArrayList<String> selectedItems = controller.selectedItems;
                // The callback fires only when both the selection list and the callback are set;
                // otherwise the click ends after clearing the filtering flag.
                if (selectedItems != null) {
                    ResultCallback2 callback = controller.callback;
                    if (callback != null) {
                        callback.invoke(selectedItems);
                    }
                }
                break;
            }

            case 0:
                SearchBarController controller = this.owner;
                controller.recyclerView.clearFocus();
                controller.adapter.setFilter("");
                controller.container.postDelayed(new DelayedRunnable(controller, 1), 200L);
                break;
        }
    }
}
