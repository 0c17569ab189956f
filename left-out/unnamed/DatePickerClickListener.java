/*
 * Handles clicks for a Material date picker, with the mode given at construction choosing one of
 * three behaviours. Mode 0 hands the picker's selected date to every entry in its oO0o0OOo set and
 * then calls oO0OoO(false, false) on the picker. Mode 1 forwards the click to each listener in
 * oO0o0Oo before making the same call. Any other mode switches the picker between its two input
 * modes and updates the toggle's accessibility text.
 */
package unnamed;

import android.view.View;

import app.dalsatix.passstore.R;

import com.google.android.material.datepicker.SingleDateSelector;

import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class DatePickerClickListener implements View.OnClickListener {

    /**
     * Fixed per instance: 0 and 1 choose the first two paths in onClick, and every other value
     * chooses the input-mode toggle.
     */
    public final int mode;
    public final com.google.android.material.datepicker.oO0OooO0 picker;

    public DatePickerClickListener(com.google.android.material.datepicker.oO0OooO0 datePicker, int mode) {
        this.mode = mode;
        this.picker = datePicker;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                com.google.android.material.datepicker.oO0OooO0 datePicker = picker;
                for (PickerEntry entry : (LinkedHashSet<PickerEntry>) datePicker.oO0o0OOo) {
                    // The selection is read again for each entry and is null when nothing is
                    // picked.
                    Long value = ((SingleDateSelector) datePicker.oO0Ooo()).oO0Ooo;
                    switch (entry.kind) {
                        // Kind 0 stores the date directly, redraws the helper and fires its
                        // optional click action.
                        case 0:
                            DatePickerHelper helper = entry.helper;
                            helper.selectedDate = value;
                            helper.refresh();
                            ClickAction action = helper.clickAction;
                            if (action != null) {
                                action.invoke();
                                break;
                            } else {
                                break;
                            }
                        default:
                            // Any other kind asks for a time first, starting the time picker from
                            // the date stored earlier. With no stored date, setTimeInMillis is
                            // skipped, so the calendar keeps the current time and a null date
                            // opens at now rather than at the epoch.
                            DatePickerHelper helper2 = entry.helper;
                            Long l = helper2.selectedDate;
                            long timeInMillis = l != null ? l.longValue() : 0L;
                            Calendar calendar = Calendar.getInstance();
                            Long l2 = helper2.selectedDate;
                            if (l2 != null) {
                                calendar.setTimeInMillis(timeInMillis);
                            }
                            // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE; the
                            // callback receives the calendar, the new date value and the helper.
                            helper2.showTimePicker(calendar.get(11), calendar.get(12), new TimePickerCallback(calendar, value, helper2, 4));
                            break;
                    }
                }
                datePicker.oO0OoO(false, false);
                return;
            case 1:
                com.google.android.material.datepicker.oO0OooO0 dateRangePicker = picker;
                Iterator iterator = dateRangePicker.oO0o0Oo.iterator();
                while (iterator.hasNext()) {
                    ((View.OnClickListener) iterator.next()).onClick(v);
                }
                dateRangePicker.oO0OoO(false, false);
                return;
            default:
                // The view in oO0oO0Oo is enabled only while the selector holds a date.
                picker.oO0oO0Oo.setEnabled(((SingleDateSelector) picker.oO0Ooo()).oO0Ooo != null);
                picker.oOo00OoO.toggle();
                // oO0o0ooo alternates: 1 becomes 0 and any other value becomes 1. The content
                // description set below is chosen from the new value.
                int nextInputMode = picker.oO0o0ooo == 1 ? 0 : 1;
                picker.oO0o0ooo = nextInputMode;
                String contentDescription = nextInputMode == 1
                        ? picker.oOo00OoO.getContext().getString(R.string.mtrl_picker_toggle_to_calendar_input_mode)
                        : picker.oOo00OoO.getContext().getString(R.string.mtrl_picker_toggle_to_text_input_mode);
                picker.oOo00OoO.setContentDescription(contentDescription);
                picker.oO0o000();
                return;
        }
    }
}
