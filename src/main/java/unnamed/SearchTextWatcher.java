package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Kind 0: the search text of a search screen. The after-query handler runs once the text has
 * rested for 300 ms, so fast typing searches once.
 */
public final class SearchTextWatcher implements TextWatcher {
    public static final long DELAY_MILLIS = 300L;

    public final int kind;
    public final BaseFragment fragment;
    public final Runnable afterQueryHandler;

    public SearchTextWatcher(int kind, BaseFragment fragment, Runnable afterQueryHandler) {
        this.kind = kind;
        this.fragment = fragment;
        this.afterQueryHandler = afterQueryHandler;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.getMainHandler().removeCallbacks(afterQueryHandler);
        fragment.getMainHandler().postDelayed(afterQueryHandler, DELAY_MILLIS);
    }
}
