package unnamed;

import android.text.InputType;

import java.util.Locale;

/**
 * One input field of a form another app shows: its class, hint, text, view id (without the
 * package), description and input type.
 */
public class FormField {
    public final String className;
    public final String hint;
    public final String text;
    public final String viewId;
    public final CharSequence contentDescription;
    public final int inputType;

    public FormField(String className, String hint, String text, String viewId, CharSequence contentDescription, int inputType) {
        this.className = className;
        this.hint = hint;
        this.text = text;
        this.viewId = viewId;
        this.contentDescription = contentDescription;
        this.inputType = inputType;
    }

    /**
     * A field typed as a password.
     */
    public boolean isPassword() {
        int variation = inputType & InputType.TYPE_MASK_VARIATION;
        int inputClass = inputType & InputType.TYPE_MASK_CLASS;
        if (inputClass == InputType.TYPE_CLASS_TEXT) {
            return variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                    || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                    || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
        }
        return inputClass == InputType.TYPE_CLASS_NUMBER && variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD;
    }

    /**
     * A field typed as an email address or a phone number.
     */
    public boolean isAccountType() {
        int variation = inputType & InputType.TYPE_MASK_VARIATION;
        int inputClass = inputType & InputType.TYPE_MASK_CLASS;
        return inputClass == InputType.TYPE_CLASS_PHONE
                || inputClass == InputType.TYPE_CLASS_TEXT && (variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                || variation == InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
    }

    /**
     * Whether the view id, hint or description holds one of the words (lower case).
     */
    public boolean matches(String... words) {
        String names = (viewId + " " + hint + " " + contentDescription).toLowerCase(Locale.ROOT);
        for (String word : words) {
            if (names.contains(word)) {
                return true;
            }
        }
        return false;
    }
}
