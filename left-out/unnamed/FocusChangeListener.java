/*
 * Focus listener with two modes. For type 0 it forwards the focus change to the tag editor's
 * holder. For any other type, when focus is lost it writes the item editor's text into the
 * controller's result list, at the index stored in the editor's tag.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.database.table.TagEntity;

import java.util.ArrayList;

import toolkit.ui.widget.recyclerview.AppRecyclerView;

/**
 * Focus listener for the tag editor ({@link #type} 0) and for editable list items (any other
 * type), which write their text back into the list when they lose focus.
 */
public final class FocusChangeListener
        implements View.OnFocusChangeListener {

    public final int type;
    public final BaseViewHolder target;
    public final Object payload;

    public FocusChangeListener(BaseViewHolder target, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onFocusChange(View view, boolean focused) {
        switch (this.type) {
            case 0:
                ((TagEditViewHolder) this.target).handleNameFocus(focused);
                break;
            default:
                EditText editor = (EditText) ((EditableHolder) this.target).editText;
                // Only losing focus triggers the write-back; gaining focus does nothing.
                if (focused) break;
                Object tag = editor.getTag(R.id.item_holder);
                // The tag holds the item's position in the list; when the tag is not an Integer,
                // nothing is written.
                if (!(tag instanceof Integer)) break;
                ArrayList list = ((SearchBarController) this.payload).results;
                // A null list, or an index at or past the end, is skipped; for example, index 3 in
                // a list of size 3.
                if (list == null || ((Number) tag).intValue() >= list.size()) break;
                list.set(((Number) tag).intValue(), editor.getText().toString());
                break;
        }
    }
}
