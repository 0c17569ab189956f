/*
 * Static wrapper around View.setTooltipText, which exists from API level 26, with a private
 * constructor that blocks instances.
 */
package unnamed;

import android.view.View;

public class TooltipHelper {
    private TooltipHelper() {
    }

    public static void setTooltip(View view, CharSequence charSequence) {
        view.setTooltipText(charSequence);
    }
}
