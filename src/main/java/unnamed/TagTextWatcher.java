package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.dalsatix.passstore.R;

/**
 * Kind 0: the name of a tag row on the tag management screen. An empty name shows the "empty"
 * error while it is edited (committing it puts the stored name back); any text clears it.
 */
public final class TagTextWatcher implements TextWatcher {
    public final int kind;
    public final TagEditViewHolder holder;

    public TagTextWatcher(int kind, TagEditViewHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean empty = TextUtils.isEmpty(s) && holder.nameInput.isFocused();
        new InputErrorHelper(holder.inputLayout).setError(empty ? ResourceHelper.getString(R.string.error_tag_empty) : null);
    }
}
