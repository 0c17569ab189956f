/*
 * Handles a click in a dropdown list for one of two owners chosen by type: 0 means target is a
 * SpinnerPopup, any other value means target is a MaterialAutoCompleteTextView. Either branch
 * updates the owner's selection, forwards the click to the owner's own item-click listener when
 * one is set, and then dismisses the popup.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Picks the branch in onItemClick and so decides how target is cast; a mismatched pair fails
     * with ClassCastException on the first click.
     */
    public final int type;
    public final Object target;

    public DropdownItemClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (type) {
            case 0:
                SpinnerPopup spinnerPopup = (SpinnerPopup) target;
                AdapterView spinner = spinnerPopup.spinner;
                spinner.setSelection(position);
                // The click is forwarded only when the spinner has a listener, using the adapter's
                // id for the same position.
                if (spinner.getOnItemClickListener() != null) {
                    spinner.performItemClick(view, position, spinnerPopup.adapter.getItemId(position));
                }
                spinnerPopup.dismiss();
                break;

            default:
                {
                    MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) target;
                    DropdownPopupState materialAutoCompleteTextViewDropdownPopupState = materialAutoCompleteTextView.oO0o000;
                    // A non-negative position reads the adapter item; a negative one falls back to
                    // the popup's selected item, or null when the popup is hidden. Passing false
                    // to setText skips filtering, so the chosen text does not re-query the list.
                    materialAutoCompleteTextView.setText(MaterialAutoCompleteTextView.oO0OO00(materialAutoCompleteTextView, position < 0 ? !materialAutoCompleteTextViewDropdownPopupState.popupWindow.isShowing() ? null : materialAutoCompleteTextViewDropdownPopupState.dropDownList.getSelectedItem() : materialAutoCompleteTextView.getAdapter().getItem(position)), false);
                    AdapterView.OnItemClickListener onItemClickListener = materialAutoCompleteTextView.getOnItemClickListener();
                    if (onItemClickListener != null) {
                        // Without a real row view or position, the view, position and id come from
                        // the popup list's current selection; a hidden popup yields null, -1 and
                        // Long.MIN_VALUE.
                        if (view == null || position < 0) {
                            if (!materialAutoCompleteTextViewDropdownPopupState.popupWindow.isShowing()) {
                                view = null;
                            } else {
                                view = materialAutoCompleteTextViewDropdownPopupState.dropDownList.getSelectedView();
                            }
                            if (!materialAutoCompleteTextViewDropdownPopupState.popupWindow.isShowing()) {
                                position = -1;
                            } else {
                                position = materialAutoCompleteTextViewDropdownPopupState.dropDownList.getSelectedItemPosition();
                            }
                            if (!materialAutoCompleteTextViewDropdownPopupState.popupWindow.isShowing()) {
                                id = Long.MIN_VALUE;
                            } else {
                                id = materialAutoCompleteTextViewDropdownPopupState.dropDownList.getSelectedItemId();
                            }
                        }
                        onItemClickListener.onItemClick(materialAutoCompleteTextViewDropdownPopupState.dropDownList, view, position, id);
                    }
                    materialAutoCompleteTextViewDropdownPopupState.dismiss();
                    break;
                }
        }
    }
}
