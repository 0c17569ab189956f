package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * A form field read from the accessibility node that shows it.
 */
public final class NodeField extends FormField {
    public AccessibilityNodeInfo node;

    public NodeField(String className, String hint, String text, String viewId, CharSequence contentDescription, int inputType) {
        super(className, hint, text, viewId, contentDescription, inputType);
    }
}
