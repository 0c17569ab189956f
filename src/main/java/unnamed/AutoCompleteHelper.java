package unnamed;

import android.view.View;

import app.dalsatix.passstore.model.bean.InputItem;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import java.util.List;

/**
 * A choice row: a drop-down of the item's options. The item keeps its options (written into its
 * value when saved, InputItem.prepareValue) and the hash of the chosen one (valueHash).
 */
public final class AutoCompleteHelper extends ViewHelper {
    public InputItem item;
    public List options;

    public AutoCompleteHelper(View view) {
        super(view);
    }

    /**
     * The chosen option of an item; null when none is.
     */
    public static String selectedOption(InputItem item, List options) {
        if (options == null || item.valueHash == 0) {
            return null;
        }
        for (Object option : options) {
            if (option != null && option.hashCode() == item.valueHash) {
                return option.toString();
            }
        }
        return null;
    }

    /**
     * The options of a choice: the template's, else the item's own.
     */
    public static List optionsOf(InputItem item, InputItem format) {
        List options = format.valueList != null ? format.valueList : format.parseValueList();
        return options != null ? options : item.parseValueList();
    }

    public void bind(InputItem item, InputItem format) {
        this.item = null;
        options = optionsOf(item, format);
        if (options != null && item.valueList == null) {
            item.valueList = options;
        }
        MaterialAutoCompleteTextView view = (MaterialAutoCompleteTextView) editText;
        view.setSimpleItems(options == null ? new String[0] : (String[]) options.toArray(new String[0]));
        String selected = selectedOption(item, options);
        view.setText(selected, false);
        this.item = item;
    }

    /**
     * Keeps the shown option as the chosen one.
     */
    public void onTextChanged(String text) {
        if (item != null) {
            item.valueHash = text.isEmpty() ? 0 : text.hashCode();
        }
    }
}
