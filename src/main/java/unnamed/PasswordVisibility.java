package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

import toolkit.ui.widget.CheckableImageButton;

/**
 * The eye button of a secret row in the key preview: the row starts masked (six asterisks, never
 * the text itself), and each tap shows or masks the value.
 */
public final class PasswordVisibility {
    public static final PasswordVisibility INSTANCE = new PasswordVisibility();
    public static final String MASK = "******";

    private PasswordVisibility() {
    }

    public void bind(CheckableImageButton button, TextView text, String value) {
        button.setVisibility(android.view.View.VISIBLE);
        button.setChecked(false);
        text.setText(MASK);
        text.setTransformationMethod(PasswordTransformationMethod.getInstance());
        button.setOnClickListener(v -> toggle(button, text, value));
    }

    /**
     * Toggles first, then shows by the new state.
     */
    public static void toggle(CheckableImageButton button, TextView text, String value) {
        button.setChecked(!button.checked);
        if (button.checked) {
            text.setText(value);
            text.setTransformationMethod(null);
        } else {
            text.setText(MASK);
            text.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
