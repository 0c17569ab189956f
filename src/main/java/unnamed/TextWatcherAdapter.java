package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * A text watcher whose kind picks what follows a text change. Kind 0: a choice row of a key form
 * (an InputItemViewHolder, target) keeps the shown option as its item's chosen one. Kind 4: the
 * clear button of a search bar (target) shows only while there is text.
 */
public final class TextWatcherAdapter implements TextWatcher {
    public final int kind;
    public final Object target;

    public TextWatcherAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            case 0: {
                ((AutoCompleteHelper) ((InputItemViewHolder) target).helper).onTextChanged(s.toString());
                break;
            }
            case 4: {
                BaseSearchView searchView = (BaseSearchView) target;
                searchView.clearButton.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
                break;
            }
            default:
                break;
        }
    }
}
