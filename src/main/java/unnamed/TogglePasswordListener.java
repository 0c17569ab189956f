package unnamed;

import android.widget.TextView;

import toolkit.ui.widget.CheckableImageButton;

/**
 * Kind 1: a new two-step code shows in the preview row while the row is revealed.
 */
public final class TogglePasswordListener {
    public final CheckableImageButton button;
    public final TextView textView;
    public final int kind;

    public TogglePasswordListener(CheckableImageButton button, TextView textView, int kind) {
        this.button = button;
        this.textView = textView;
        this.kind = kind;
    }

    public void onCode(String code) {
        if (button.checked) {
            textView.setText(code);
        }
    }
}
