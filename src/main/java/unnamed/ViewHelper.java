package unnamed;

import android.view.View;
import android.widget.EditText;

import app.dalsatix.passstore.R;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Fills a form row whose value is picked rather than typed (a date, a choice).
 */
public abstract class ViewHelper {
    public final TextInputLayout layout;
    public final EditText editText;

    public ViewHelper(View view) {
        layout = view.findViewById(R.id.item_input);
        editText = layout.findViewById(R.id.et_input);
    }
}
