package unnamed;

import android.view.View;
import android.view.autofill.AutofillId;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The fillable fields of one screen, as FillContext found them.
 */
public final class FillRequest {
    public final ArrayList<AutofillFieldInfo> fields = new ArrayList<>();
    /** Every hint of every field; it decides the mode. */
    public final HashSet<String> requestedKeys = new HashSet<>();
    /** The hints of the fields that take a text, list or date value: the ones a fill sets. */
    public final HashSet<String> filterKeys = new HashSet<>();
    /** The fields' hintFlags, or-ed together. */
    public int queryFlags;
    /** The values the form holds, by hint (only when FillContext.init was asked for them). */
    public final LinkedHashMap<String, FieldValue> values = new LinkedHashMap<>();

    public void add(AutofillFieldInfo field, FieldValue value) {
        fields.add(field);
        requestedKeys.addAll(field.hints);
        int type = field.autofillType;
        if (type == View.AUTOFILL_TYPE_TEXT || type == View.AUTOFILL_TYPE_LIST || type == View.AUTOFILL_TYPE_DATE) {
            filterKeys.addAll(field.hints);
        }
        queryFlags |= field.hintFlags;
        // The first field of a hint that holds something gives its value; a repeated password
        // ("confirm") adds nothing new.
        if (value != null && !value.isEmpty()) {
            for (Object hint : field.hints) {
                values.putIfAbsent((String) hint, value);
            }
        }
    }

    /**
     * The fields carrying the hint, in screen order; empty for none.
     */
    public List<AutofillFieldInfo> findOptions(String hint) {
        ArrayList<AutofillFieldInfo> found = new ArrayList<>();
        for (AutofillFieldInfo field : fields) {
            if (field.hints.contains(hint)) {
                found.add(field);
            }
        }
        return found;
    }

    /**
     * The ids of the fields whose hints include one of the given kind (KeyFlags.kindOf), or, for
     * kind -1, any card hint.
     */
    public ArrayList<AutofillId> findIds(int kind) {
        ArrayList<AutofillId> ids = new ArrayList<>();
        for (AutofillFieldInfo field : fields) {
            for (Object hint : field.hints) {
                String h = (String) hint;
                if (kind == -1 ? h.startsWith("creditCard") : KeyFlags.kindOf(h) == kind) {
                    ids.add(field.autofillId);
                    break;
                }
            }
        }
        return ids;
    }
}
