package unnamed;

import android.view.View;
import android.view.autofill.AutofillValue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One value of a fill: the text, a date, or the chosen option of a list field. A fill built from a
 * key sets the text or the date; a value read from a submitted form keeps what the form held.
 */
public final class FieldValue {
    public String value;
    /** A date in epoch milliseconds; 0 for none. */
    public long timeMillis;
    /** The chosen option of a list field; -1 for none. */
    public int listIndex = -1;

    /**
     * Takes the form's value, or nothing for null. A toggle becomes "true" or "false".
     */
    public FieldValue(AutofillValue autofillValue) {
        if (autofillValue == null) {
            return;
        }
        if (autofillValue.isText()) {
            value = autofillValue.getTextValue().toString();
        } else if (autofillValue.isDate()) {
            timeMillis = autofillValue.getDateValue();
        } else if (autofillValue.isList()) {
            listIndex = autofillValue.getListValue();
        } else if (autofillValue.isToggle()) {
            value = String.valueOf(autofillValue.getToggleValue());
        }
    }

    public boolean isEmpty() {
        return (value == null || value.length() == 0) && timeMillis <= 0L && listIndex < 0;
    }

    /**
     * The value in the form the field takes, or null when it takes none of it. A text field gets
     * the text, or a date as "MM/yy". A list field gets the option whose text equals the text
     * (ignoring case, or as the same number, so "5" picks "05"), else listIndex. A date field gets
     * the date.
     */
    public AutofillValue toAutofillValue(AutofillFieldInfo field) {
        switch (field.autofillType) {
            case View.AUTOFILL_TYPE_TEXT:
                if (value != null) {
                    return AutofillValue.forText(value);
                }
                if (timeMillis > 0L) {
                    return AutofillValue.forText(new SimpleDateFormat("MM/yy", Locale.US).format(new Date(timeMillis)));
                }
                return null;
            case View.AUTOFILL_TYPE_LIST: {
                CharSequence[] options = field.autofillOptions;
                if (options == null) {
                    return null;
                }
                if (value != null) {
                    for (int i = 0; i < options.length; i++) {
                        if (options[i] != null && sameOption(options[i].toString(), value)) {
                            return AutofillValue.forList(i);
                        }
                    }
                }
                if (listIndex >= 0 && listIndex < options.length) {
                    return AutofillValue.forList(listIndex);
                }
                return null;
            }
            case View.AUTOFILL_TYPE_DATE:
                return timeMillis > 0L ? AutofillValue.forDate(timeMillis) : null;
            default:
                return null;
        }
    }

    private static boolean sameOption(String option, String text) {
        option = option.trim();
        text = text.trim();
        if (option.equalsIgnoreCase(text)) {
            return true;
        }
        try {
            return Integer.parseInt(option) == Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
