/*
 * Reports a CheckableImageButton's checked state to accessibility services. The base delegate
 * fills the event or node first, then the button's state is read at the moment of each call, so a
 * state change after the delegate is set is still reported.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import toolkit.ui.widget.CheckableImageButton;

/**
 * Kind 1: tells accessibility services that a CheckableImageButton is checkable and whether it is
 * checked.
 */
public final class ViewDelegate extends AccessibilityDelegateCompat {
    public final int kind;
    public final CheckableImageButton button;

    public ViewDelegate(int kind, CheckableImageButton button) {
        this.kind = kind;
        this.button = button;
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        event.setChecked(button.isChecked());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // Checkable comes from the button's own field, so a button with checkable off is announced
        // as a plain button.
        info.setCheckable(button.checkable);
        info.setChecked(button.isChecked());
    }
}
