package unnamed;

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
}
