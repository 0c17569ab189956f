/*
 * Wraps a TextView with a RefreshListener helper and forwards the filter and enable calls to the
 * helper's implementation, cast to EmojiFilterHelper. loadFromAttributes reads one boolean from
 * the text-appearance styled attributes and applies it through setEnabledInternal.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public final class EmojiTextSupport {
    public final RefreshListener helper;
    public final TextView textView;

    public EmojiTextSupport(TextView textView) {
        this.textView = textView;
        this.helper = new RefreshListener(textView);
    }

    public final InputFilter[] getFilters(InputFilter[] inputFilterArr) {
        return ((EmojiFilterHelper) this.helper.impl).getFilters(inputFilterArr);
    }

    public final void loadFromAttributes(AttributeSet attributeSet, int i) {
        TypedArray obtainStyledAttributes = this.textView.getContext().obtainStyledAttributes(attributeSet, StyleableAttrIds.textAppearanceAttrs, i, 0);
        // Enabled stays true when the attribute at index 14 is absent.
        boolean z = true;
        try {
            if (obtainStyledAttributes.hasValue(14)) {
                z = obtainStyledAttributes.getBoolean(14, true);
            }
        } finally {
            // Recycled in finally, so the TypedArray is released even when reading it throws.
            obtainStyledAttributes.recycle();
        }
        setEnabledInternal(z);
    }

    public final void setEnabled(boolean z) {
        ((EmojiFilterHelper) this.helper.impl).setEnabled(z);
    }

    public final void setEnabledInternal(boolean z) {
        ((EmojiFilterHelper) this.helper.impl).setEnabledInternal(z);
    }
}
