/*
 * A bottom sheet that lists sort modes, reports the tapped one through a callback and reflects the
 * current mode and direction on a button.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import app.dalsatix.passstore.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

public final class SortOrderDialog extends BottomSheetDialog implements OnItemClickListener {

    public View contentView;
    public View measuredView;
    public SortDelegate sorter;
    public int sortMode;
    public boolean ascending;
    public SortIcon ascendingIcon;
    public SortIcon descendingIcon;
    public MaterialButton sortButton;

    public SortOrderDialog(Context context) {
        super(context);
    }



    /**
     * The sort button must be assigned before this runs.
     */
    public final void updateSortButton() {
        // INVISIBLE keeps the button's layout space when sort mode is zero, so the sheet does not
        // change size.
        sortButton.setVisibility(sortMode == 0 ? View.INVISIBLE : View.VISIBLE);
        sortButton.setSelected(ascending);
        // The label follows the selected state just set, so ascending shows the ascending label.
        sortButton.setText(sortButton.isSelected() ? R.string.label_ascending : R.string.label_descending);
    }

    @Override
    public final void show() {
        // Width is measured without limit and height is capped at the screen height before the
        // sheet appears, so the content is sized before the sheet appears.
        measuredView.measure(
                View.MeasureSpec.makeMeasureSpec(KeyboardUtils.getScreenWidth(getContext()), View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(KeyboardUtils.getScreenHeight(getContext()), View.MeasureSpec.AT_MOST));
        super.show();
    }

    /**
     * A tapped sort mode goes to ascendingIcon, the sort mode callback; the dialog is dismissed
     * whether or not a callback is set. DispatchCallback's item clicks of this dialog come here.
     */
    @Override
    public final void onItemClick(View view, int position) {
        SortIcon ascendingIcon = this.ascendingIcon;
        if (ascendingIcon != null) {
            ascendingIcon.invoke(sorter.getItem(position));
        }
        dismiss();
    }
}
