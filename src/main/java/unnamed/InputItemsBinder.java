package unnamed;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.bean.InputItem;

import toolkit.ui.theme.ThemeManager;
import toolkit.ui.widget.AppLottieView;
import toolkit.ui.widget.CheckableImageButton;

/**
 * The key preview's rows of template fields and custom items (item_preview_row): the label, the
 * value as the field shows it (a date in its format, a choice's chosen option, a password masked
 * behind its eye button) and a copy icon; a tap copies the value. Fields without a value get no
 * row.
 */
public class InputItemsBinder {
    /** Told when rows were added, so the dialog can measure again. */
    public Callback callback;

    /**
     * The value of an item as shown; null for none.
     */
    public static String displayValue(InputItem item) {
        switch (item.type) {
            case 1: {
                Long time = DatePickerHelper.parse(item.value);
                return time == null ? null : DateFormatter.formatValue(item, time);
            }
            case 2:
                return AutoCompleteHelper.selectedOption(item, AutoCompleteHelper.optionsOf(item, item));
            default:
                return item.value;
        }
    }

    public final void addInputItemView(InputItem item, LinearLayout container, LayoutInflater inflater) {
        String value = displayValue(item);
        if (TextUtils.isEmpty(value)) {
            return;
        }
        View row = inflater.inflate(R.layout.item_preview_row, container, false);
        BiometricIconHelper.attach(row);
        TextView labelView = row.findViewById(R.id.tv_label);
        TextView valueView = row.findViewById(R.id.tv_value);
        AppLottieView copyIcon = row.findViewById(R.id.ic_copy);
        int accent = ThemeManager.ThemeHolder.getState().accentColor;
        String label = ViewHolderBase.labelOf(item);
        labelView.setText(ResourceHelper.getFormatted(R.string.label_key_format, label));
        copyIcon.setImageTintList(ColorStateList.valueOf(accent));
        if (item.type == 0 && item.subType == IconFactory.PASSWORD) {
            CheckableImageButton eye = row.findViewById(R.id.ic_pwd);
            eye.setImageTintList(ColorStateList.valueOf(accent));
            PasswordVisibility.INSTANCE.bind(eye, valueView, value);
        } else {
            valueView.setText(value);
        }
        row.setOnClickListener(new CopyClickListener(copyIcon, value, label));
        container.addView(row);
    }
}
