package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.dalsatix.passstore.model.bean.InputItem;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * A date row: the value is the time in milliseconds as decimal text (a time of day alone counts
 * from midnight), shown in the item's format (DateFormatter). The field takes no typing; a click
 * runs clickAction, which opens the pickers (show).
 */
public final class DatePickerHelper extends ViewHelper {
    public final FragmentManager fragmentManager;
    public InputItem item;
    public InputItem format;
    public View.OnClickListener clickAction;

    public DatePickerHelper(View view, FragmentManager fragmentManager) {
        super(view);
        this.fragmentManager = fragmentManager;
        editText.setFocusable(false);
        editText.setKeyListener(null);
        editText.setOnClickListener(v -> {
            if (clickAction != null) {
                clickAction.onClick(v);
            }
        });
    }

    public static Long parse(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public void bind(InputItem item, InputItem format) {
        this.item = item;
        this.format = format;
        layout.setStartIconDrawable(DateFormatter.iconForType(format.subType));
        editText.setText(DateFormatter.formatValue(format, parse(item.value)));
    }

    /**
     * A time of day (format 1) gets the time picker; the others the date picker, and a format with
     * hours (2) the time picker after it.
     */
    public void show() {
        if (item == null) {
            return;
        }
        Long current = parse(item.value);
        if (format.subType == 1) {
            long ofDay = current != null ? current : 0L;
            showTime((int) (ofDay / 3600000L), (int) (ofDay / 60000L % 60), null);
            return;
        }
        Calendar local = Calendar.getInstance();
        if (current != null) {
            local.setTimeInMillis(current);
        }
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH));
        MaterialDatePicker<Long> picker = MaterialDatePicker.Builder.datePicker()
                .setSelection(utc.getTimeInMillis()).build();
        picker.addOnPositiveButtonClickListener(selection -> {
            // The picker answers with midnight UTC of the day; the value is that day here.
            Calendar day = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            day.setTimeInMillis(selection);
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
            if (format.subType == 2) {
                showTime(local.get(Calendar.HOUR_OF_DAY), local.get(Calendar.MINUTE), picked);
            } else {
                setValue(picked.getTimeInMillis());
            }
        });
        picker.show(fragmentManager, "date_picker");
    }

    public void showTime(int hour, int minute, Calendar day) {
        MaterialTimePicker picker = new MaterialTimePicker.Builder().setTimeFormat(TimeFormat.CLOCK_24H)
                .setHour(hour).setMinute(minute).build();
        picker.addOnPositiveButtonClickListener(v -> {
            if (day == null) {
                setValue(picker.getHour() * 3600000L + picker.getMinute() * 60000L);
            } else {
                day.set(Calendar.HOUR_OF_DAY, picker.getHour());
                day.set(Calendar.MINUTE, picker.getMinute());
                setValue(day.getTimeInMillis());
            }
        });
        picker.show(fragmentManager, "time_picker");
    }

    public void setValue(long value) {
        item.value = String.valueOf(value);
        editText.setText(DateFormatter.formatValue(format, value));
    }
}
