/*
 * Formats a millisecond value for display according to an input item's subType. Subtype 0 gives a
 * date, 1 a time of day, 2 a date and time, 10 the item's own preset pattern, and any other
 * subtype an empty string. iconForType picks a matching drawable.
 */
package unnamed;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.bean.InputItem;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.collections.CollectionsKt;

public final class DateFormatter {
    public static final DateFormatter INSTANCE = new DateFormatter();
    /**
     * The subtypes 0, 1 and 2, which have built-in format strings.
     */
    public static final ArrayList DEFAULT_TYPES = CollectionsKt.arrayListOf(new Integer[]{0, 1, 2});

    private DateFormatter() {
    }

    public static String formatValue(InputItem inputItem, Long value) {
        // A null or negative value shows as empty, whatever the subtype.
        if (value == null || value.longValue() < 0) {
            return "";
        }
        int t = inputItem.subType;
        if (t == 0) { // YMD_NUM
            return DateFormatHelper.format(value, ResourceHelper.getString(R.string.date_format_ymd_num));
        } else if (t == 1) { // HM_2
            Calendar instance = Calendar.getInstance();
            // The value is read as milliseconds since midnight on today's calendar, so 5,400,000
            // gives hour 1, minute 30. Seconds keep the current clock's values.
            instance.set(Calendar.HOUR_OF_DAY, (int) (value.longValue() / 3600000));
            instance.set(Calendar.MINUTE, (int) ((value.longValue() / 60000) % 60));
            return DateFormatHelper.format(instance.getTimeInMillis(), ResourceHelper.getString(R.string.date_format_hm_2));
        } else if (t == 2) { // YMD_HM_NUM
            return DateFormatHelper.format(value, ResourceHelper.getString(R.string.date_format_ymd_hm_num));
        } else if (t != 10) {
            return "";
        } else {
            return DateFormatHelper.format(value, inputItem.preset);
        }
    }

    public static int iconForType(int t) {
        // Subtypes 0 and any unknown value share the today-calendar icon; 1 gets the clock, 2 the
        // calendar-with-time and 10 the edit-calendar icon.
        return t != 0 ? (t != 1 ? (t != 2 ? (t != 10 ? R.drawable.twotone_calendar_today_24 : R.drawable.twotone_edit_calendar_24) : R.drawable.twotone_calendar_time_24) : R.drawable.twotone_access_time_24) : R.drawable.twotone_calendar_today_24;
    }
}
