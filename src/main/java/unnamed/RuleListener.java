/*
 * Keeps the login form's password strength hint current: after each edit of the watched field, the
 * form is handed that field's EditText and its layout, and it updates the strength shown.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Kind 2: the password field of the login form shows the strength of what is typed.
 */
public final class RuleListener implements TextWatcher {
    public final int kind;
    public final PasswordEntryForm form;
    public final TextInputLayout layout;

    public RuleListener(int kind, PasswordEntryForm form, TextInputLayout layout) {
        this.kind = kind;
        this.form = form;
        this.layout = layout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Only this callback acts, so the strength is judged on the text after the edit is applied;
     * the two earlier callbacks are left empty.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // The field is reached through the layout rather than the Editable, so the form gets the
        // view whose layout it updates.
        form.updateStrengthHelper(layout.getEditText(), layout);
    }
}
