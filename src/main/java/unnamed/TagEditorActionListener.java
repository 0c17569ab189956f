package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Kind 0: the keyboard's Done on a tag row commits the name, as the row's done button does.
 */
public final class TagEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final TagEditViewHolder holder;

    public TagEditorActionListener(int kind, TagEditViewHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            holder.finishEditing(true);
            return true;
        }
        return false;
    }
}
