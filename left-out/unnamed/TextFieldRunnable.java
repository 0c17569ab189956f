/*
 * A Runnable bound to a TextFieldHolder that does one of two jobs, chosen by kind. Kind 0
 * refreshes the layout's helper text from validation of the current input. Any other kind moves
 * the cursor to the end of the text.
 */
package unnamed;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class TextFieldRunnable implements Runnable {
    public final TextFieldHolder owner;
    public final int kind;

    public TextFieldRunnable(TextFieldHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {

                boolean suppressed = owner.suppressed;

                TextInputLayout layout = owner.layout;
                // Nothing is changed while owner.suppressed is set.
                if (!suppressed) {
                    EditText editText = owner.editText;
                    String helperText = TextFieldHolder.validate(editText.getText().toString());
                    // A null result from validate restores defaultHelper, but only when the layout
                    // shows no error; any other result becomes the helper text.
                    if (helperText == null) {
                        if (layout.getError() == null) {
                            layout.setHelperText(owner.defaultHelper);
                        }
                    } else {
                        layout.setHelperText(helperText);
                    }
                }

            }
            break;
            default: {
                EditText editText = this.owner.editText;
                editText.setSelection(editText.getText().length());
            }
        }
    }


}
