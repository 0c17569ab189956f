/*
 * Records at construction whether the default locale lays text out right-to-left, along with the
 * default layout policy and a two-line limit. Later locale changes do not update an existing
 * instance.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

public final class LayoutDirectionConfig {
    public final boolean isRtl;

    public final LayoutPolicy layoutPolicy;

    public final int maxLines;

    public LayoutDirectionConfig() {
        Locale locale = Locale.getDefault();

        LayoutPolicy defaultPolicy = DefaultLayoutPolicies.DEFAULT;
        isRtl = TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
        layoutPolicy = DefaultLayoutPolicies.DEFAULT;
        maxLines = 2;
    }
}
