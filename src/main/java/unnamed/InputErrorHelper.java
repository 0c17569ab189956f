package unnamed;

import android.text.InputFilter;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Shows an input field's error, or clears it with null.
 */
public final class InputErrorHelper {
    public final TextInputLayout layout;

    public InputErrorHelper(TextInputLayout layout) {
        this.layout = layout;
    }

    public void setError(CharSequence error) {
        if (layout == null) {
            return;
        }
        layout.setError(error);
        layout.setErrorEnabled(error != null);
    }

    public void showError(CharSequence error) {
        setError(error);
    }

    /**
     * The field takes at most max characters, and its counter shows how many are used.
     */
    public void setMaxLength(int max) {
        layout.setCounterEnabled(true);
        layout.setCounterMaxLength(max);
        if (layout.getEditText() != null) {
            layout.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        }
    }
}
