/*
 * A ProtectionLayout that keeps its own copy of the last list given to setProtections and returns
 * that copy from getProtections. The constructors chain to the four-argument form, with 0 as the
 * default style attribute and resource.
 */
package toolkit.ui.widget.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.insets.Protection;
import androidx.core.view.insets.ProtectionLayout;

import java.util.ArrayList;
import java.util.List;

public class CommonProtectionLayout extends ProtectionLayout {
    /**
     * Starts empty, so getProtections returns an empty list until setProtections is called.
     */
    public final ArrayList protections = new ArrayList();

    public CommonProtectionLayout(final Context context) {
        this(context, (AttributeSet) null);
    }

    public CommonProtectionLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonProtectionLayout(final Context context, final AttributeSet attrs,
                                  final int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CommonProtectionLayout(final Context context, final AttributeSet attrs,
                                  final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public List<Protection> getProtections() {
        // Returns the internal list itself, so changes a caller makes to it change this layout's
        // copy.
        return protections;
    }

    public void setProtections(final List<Protection> protections) {
        // The superclass gets the list first; the copy then replaces any earlier one, and later
        // changes to the caller's list are not seen here.
        super.setProtections(protections);
        this.protections.clear();
        this.protections.addAll(protections);
    }
}
