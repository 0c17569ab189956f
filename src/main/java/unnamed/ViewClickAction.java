package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dalsatix.passstore.R;

import com.google.android.material.button.MaterialButton;

/**
 * Click listener of the key list's sort order; `action` selects the branch and `target` is the
 * object it acts on. ClickDispatcher's cases 2 and 9 are these.
 */
public final class ViewClickAction implements View.OnClickListener {

    public final int action;
    public final Object target;

    public ViewClickAction(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    /**
     * 2 opens the sort dialog of a KeyListFragment; 9 flips the direction of a SortOrderDialog.
     */
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 2:
                openOrderDialog(view);
                break;
            case 9:
                invertOrderAndRecreate(view);
                break;
            default:
                break;
        }
    }

    private void openOrderDialog(View view) {
        KeyListFragment fragment = (KeyListFragment) target;

        // The order dialog is built only on the first click and kept in fragment.keyRepository.
        // Later clicks reuse it.
        if (fragment.keyRepository == null) {
            SortOrderDialog controller = new SortOrderDialog(fragment.requireContext());
            Context context = controller.getContext();

            controller.setContentView(controller.contentView = LayoutInflater.from(context)
                    .inflate(R.layout.dialog_key_order_by, null, false));

            controller.measuredView = controller.contentView.findViewById(R.id.dialog_content);

            MaterialButton button = controller.sortButton =
                    (MaterialButton) controller.contentView.findViewById(R.id.btn_order);

            BiometricIconHelper iconHelper = BiometricIconHelper.getInstance();

            // Both arrows take the button's current text color, so the icon matches the label.
            int tintColor = controller.sortButton.getCurrentTextColor();

            Drawable descendingIcon =
                    TintUtil.tint(R.drawable.twotone_arrow_downward_24, tintColor);

            Drawable ascendingIcon =
                    TintUtil.tint(R.drawable.twotone_arrow_upward_24,
                            controller.sortButton.getCurrentTextColor());

            iconHelper.getClass();

            // StateListDrawable uses the first state that matches. The empty state set matches
            // everything, so it must be added after the selected state or the up arrow would never
            // show.
            StateListDrawable iconState = new StateListDrawable();
            iconState.addState(
                    new int[]{android.R.attr.state_selected},
                    ascendingIcon
            );

            iconState.addState(new int[0], descendingIcon);

            button.setIcon(iconState);
            controller.updateSortButton();

            // Action 9 flips the sort direction, reports it and closes the dialog.
            controller.sortButton.setOnClickListener(new ViewClickAction(9, controller));

            RecyclerView recyclerView =
                    (RecyclerView) controller.contentView.findViewById(R.id.recycler_view);

            recyclerView.setLayoutManager(new LinearLayoutManager(context));

            SortDelegate adapter = new SortDelegate(1, context, controller);
            controller.sorter = adapter;

            adapter.itemClickListener = controller;
            recyclerView.setAdapter(adapter);

            SortDelegate sorter = controller.sorter;
            // Items are set after the adapter is attached. The adapter refresh further down shows
            // them.
            sorter.items = SortOrder.SORT_ORDERS;

            fragment.keyRepository = controller;
            controller.ascendingIcon = new SortIcon(fragment, 0);
            controller.descendingIcon = new SortIcon(fragment, 1);
        }

        SortOrderDialog orderController = fragment.keyRepository;

        // On every open, the fragment's current filter is copied into the controller. The dialog
        // then shows the live sort mode and direction rather than whatever it held when last
        // closed.
        if (orderController != null) {
            FilterOptions filter = fragment.filterState;

            int sortMode = filter.sortMode;
            boolean ascending = filter.ascending;

            orderController.sortMode = sortMode;
            orderController.ascending = ascending;
            orderController.updateSortButton();

            SortDelegate sorter = orderController.sorter;
            sorter.refresh();
        }

        SortOrderDialog openDialog = fragment.keyRepository;

        if (openDialog != null) {
            openDialog.show();
        }
    }

    private void invertOrderAndRecreate(View view) {
        SortOrderDialog controller = (SortOrderDialog) target;

        // The direction is flipped before the callback runs, so the callback receives the new
        // value. The dialog closes even when no callback is set.
        controller.ascending = !controller.ascending;

        SortIcon callback = controller.descendingIcon;

        if (callback != null) {
            boolean ascending = controller.ascending;
            callback.invoke(ascending);
        }

        controller.dismiss();
    }
}
