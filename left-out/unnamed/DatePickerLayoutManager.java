/*
 * Fills a two-slot size array from the picker's oO0o0O0 view, using its width when typePoint is 0
 * and its height otherwise. The value argument goes straight to the BaseLinearLayoutManager
 * constructor.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DatePickerLayoutManager extends BaseLinearLayoutManager {
    public final com.google.android.material.datepicker.oO0OOO0 picker;
    public final int typePoint;

    public DatePickerLayoutManager(com.google.android.material.datepicker.oO0OOO0 picker, int value, int typePoint) {
        super(value);
        this.picker = picker;
        this.typePoint = typePoint;
    }

    @Override
    public final void O0000O0O(RecyclerView.ooOOoOoo state, int[] sizes) {
        View view = this.picker.oO0o0O0;
        // The view is read through the field twice, so both slots normally hold the same
        // measurement. The caller must pass an array of at least length 2.
        if (this.typePoint == 0) {
            sizes[0] = view.getWidth();
            sizes[1] = this.picker.oO0o0O0.getWidth();
        } else {
            sizes[0] = view.getHeight();
            sizes[1] = this.picker.oO0o0O0.getHeight();
        }
    }
}
