/*
 * Builds the date-format page and reports the user's choice through callback. Tapping a preset row
 * passes its type to onItemSelected. The text field holds a SimpleDateFormat pattern of the user's
 * own, which is checked and passed to onTextEntered when confirm is pressed. Every edit of the
 * field sets type to 10, resets cleared, marks the own-pattern row selected and refreshes the
 * helper text with a live preview. The page serves as a ToolbarHost, giving its view, no menu and
 * the date kind as title.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dalsatix.passstore.R;

import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The date page of the item-type popup (page_date_format): the date formats DateFormatter knows
 * (0 date, 1 time, 2 date and time), and a pattern of the user's own (format 10). The helper text
 * shows the pattern applied to now.
 */
public final class TextPage implements ToolbarHost {
    public final View view;
    public final TextInputLayout inputLayout;
    public final EditText editText;
    /** The row of the own pattern, selected while that is the format. */
    public final View selectedView;
    /**
     * When run, puts the cursor after the last character of the field.
     */
    public final Runnable postAction;
    public boolean cleared;
    /**
     * Stays -1 until a text edit sets it to 10. Preset taps only call back and leave it as it is.
     */
    public int type = -1;
    public PageCallback callback;

    public TextPage(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.page_date_format, null, false);
        inputLayout = view.findViewById(R.id.item_input);
        editText = inputLayout.findViewById(R.id.et_input);
        selectedView = view.findViewById(R.id.layout_custom);
        postAction = () -> editText.setSelection(editText.length());
        LinearLayout presets = view.findViewById(R.id.layout_items);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Indexed by each preset's type, so DEFAULT_TYPES may hold only 0, 1 and 2, or the lookup
        // goes out of range.
        int[] labels = {R.string.label_date_format_date, R.string.label_date_format_time, R.string.label_date_format_date_time};
        for (Object format : DateFormatter.DEFAULT_TYPES) {
            // The element must be a boxed int. subType is captured by the row's click lambda, so
            // each row reports its own type.
            int subType = (Integer) format;
            View row = inflater.inflate(R.layout.item_list_page, presets, false);
            ((ImageView) row.findViewById(R.id.iv_icon)).setImageResource(DateFormatter.iconForType(subType));
            ((TextView) row.findViewById(R.id.tv_title)).setText(labels[subType]);
            row.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onItemSelected(subType);
                }
            });
            presets.addView(row);
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit counts as choosing the own pattern, even one that empties the field.
                type = 10;
                cleared = false;
                selectedView.setSelected(true);
                inputLayout.setHelperText(helperText(s.toString()));
            }
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> submit());
    }

    /**
     * now in the pattern, or why the pattern cannot be used.
     */
    public static String helperText(String pattern) {
        // Null or empty gives null, which clears the helper text instead of showing an error.
        if (TextUtils.isEmpty(pattern)) {
            return null;
        }
        try {
            // The format is built only to test the pattern. A pattern with an unquoted letter
            // SimpleDateFormat does not know, such as q, throws IllegalArgumentException.
            new SimpleDateFormat(pattern, Locale.getDefault());
        } catch (IllegalArgumentException e) {
            return ResourceHelper.getString(R.string.tip_date_pattern_invalid);
        }
        return ResourceHelper.getFormatted(R.string.label_date_pattern_example,
                DateFormatHelper.format(System.currentTimeMillis(), pattern));
    }

    /**
     * An empty or unusable pattern shows why and goes nowhere.
     */
    public final void submit() {
        // Trimmed first, so a pattern of only spaces counts as empty, and onTextEntered receives
        // the trimmed text. helperText, by contrast, sees the text untrimmed.
        String pattern = editText.getText().toString().trim();
        if (pattern.isEmpty()) {
            inputLayout.setError(ResourceHelper.getString(R.string.tip_date_pattern_empty));
            return;
        }
        try {
            new SimpleDateFormat(pattern, Locale.getDefault());
        } catch (IllegalArgumentException e) {
            inputLayout.setError(ResourceHelper.getString(R.string.tip_date_pattern_invalid));
            return;
        }
        // Clears any earlier error once the pattern has passed both checks.
        inputLayout.setError(null);
        if (callback != null) {
            callback.onTextEntered(pattern);
        }
    }

    @Override
    public View getToolbarView() {
        return view;
    }

    @Override
    public int getMenuId() {
        return 0;
    }

    @Override
    public String getTitle() {
        return ResourceHelper.getString(R.string.label_item_kind_date);
    }

    @Override
    public void setIconRes(int resId) {
    }
}
