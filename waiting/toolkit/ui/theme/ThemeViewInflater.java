package toolkit.ui.theme;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.ng;
import unnamed.ug;

public class ThemeViewInflater extends ug {
    /**
     * Builds a new ng on every call, and nothing is cached or reused.
     */
    @Override
    public final ng oO0OOO(Context context, AttributeSet attrs) {
        return new ng(context, attrs);
    }
}
