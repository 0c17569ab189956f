package unnamed;

import android.widget.LinearLayout;

import app.dalsatix.passstore.model.database.table.KeyEntity;

/**
 * Builds a template's form into the edit screen and reads it back as a key.
 */
public interface FormBinder {
    void inflateInto(LinearLayout parentView);

    /**
     * A new key holding the form's values; the edit screen adds title, tags and custom items.
     */
    KeyEntity buildEntity();
}
