/*
 * Spinner popup that shows the spinner's choices as a single-choice list in a modal dialog.
 * setAdapter must be called before show, because show does nothing while no adapter is set. Each
 * show builds a new dialog, titled with the prompt when one is set and checked at the spinner's
 * current selection. Picking an item updates the spinner, fires its item-click listener if one is
 * set, and dismisses the dialog. Offsets and backgrounds are not supported: their setters only log
 * an error, and their getters return 0 or null.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ListAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

public final class DialogSpinnerPopup implements SpinnerPopup, DialogInterface.OnClickListener {
    public PopupDialog dialog;
    public DialogSpinnerAdapter adapter;
    public final AppCompatSpinner spinner;
    public CharSequence prompt;

    public DialogSpinnerPopup(AppCompatSpinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public final void dismiss() {
        Dismissable dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the field makes isShowing report false, and the next show builds a new
            // dialog.
            this.dialog = null;
        }
    }

    @Override
    public final boolean isShowing() {
        Dialog dialog = this.dialog;
        return dialog != null && dialog.isShowing();
    }

    @Override
    public final int getHorizontalOffset() {
        return 0;
    }

    @Override
    public final CharSequence getPrompt() {
        return this.prompt;
    }

    @Override
    public final void setHorizontalOffset(int i) {
        Log.e("AppCompatSpinner", "Cannot set horizontal offset for MODE_DIALOG, ignoring");
    }

    @Override
    public final void setPrompt(CharSequence charSequence) {
        this.prompt = charSequence;
    }

    @Override
    public final Drawable getBackground() {
        return null;
    }

    @Override
    public final void setBackground(Drawable drawable) {
        Log.e("AppCompatSpinner", "Cannot set popup background for MODE_DIALOG, ignoring");
    }

    @Override
    public final void setVerticalOffset(int i) {
        Log.e("AppCompatSpinner", "Cannot set vertical offset for MODE_DIALOG, ignoring");
    }

    @Override
    public final void show(int i, int i2) {
        // With no adapter there is nothing to list, so no dialog is created.
        if (this.adapter == null) return;
        final AppCompatSpinner spinner = this.spinner;
        final DialogBuilder builder = new DialogBuilder(spinner.getPopupContext());
        final CharSequence prompt = this.prompt;
        if (prompt != null) {
            builder.setTitle(prompt);
        }
        final DialogSpinnerAdapter adapter = this.adapter;
        final int selectedItemPosition = spinner.getSelectedItemPosition();
        // single-choice list checked at the spinner's current selection
        final ControllerParams params = builder.params;
        params.adapter = adapter;
        params.onClickListener = this;
        params.checkedItem = selectedItemPosition;
        params.singleChoice = true;
        dialog = builder.create();
        // The two show arguments go straight to the list view as its text direction and its text
        // alignment.
        final View listView = dialog.alert.listView;
        listView.setTextDirection(i);
        listView.setTextAlignment(i2);
        dialog.show();
    }

    @Override
    public final void setHorizontalOriginalOffset(int i) {
        Log.e("AppCompatSpinner", "Cannot set horizontal (original) offset for MODE_DIALOG, ignoring");
    }

    @Override
    public final int getHorizontalOriginalOffset() {
        return 0;
    }

    @Override
    public final void setAdapter(ListAdapter listAdapter) {
        // An adapter of any other type throws ClassCastException at this cast.
        this.adapter = (DialogSpinnerAdapter) listAdapter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        spinner.setSelection(i);
        // performItemClick runs only when a listener is set. Its item id comes from the same
        // adapter, so the position i has to exist in that adapter.
        if (spinner.getOnItemClickListener() != null) {
            spinner.performItemClick(null, i, adapter.getItemId(i));
        }
        dismiss();
    }

}
