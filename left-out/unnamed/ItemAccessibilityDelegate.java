/*
 * Accessibility delegate whose mode is fixed at construction and picks one change made to the node
 * after the default setup.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.AccessibilityDelegateCompat;

public final class ItemAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final int mode;

    public ItemAccessibilityDelegate(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, VirtualNodeInfoWrapper info) {
        // Modes 0 and 2 clear the content description, and mode 1 marks the node not clickable;
        // every case runs the default setup first.
        switch (mode) {
            case 0: {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setContentDescription(null);
                break;
            }
            case 1: {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClickable(false);
                break;
            }
            case 2: {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setContentDescription(null);
                break;
            }
            default: {
                // Any mode other than 0 to 2 sets visibility to false on the platform node held by
                // the wrapper.
                AccessibilityNodeInfo nodeInfo = info.nodeInfo;
                super.onInitializeAccessibilityNodeInfo(host, info);
                nodeInfo.setVisibleToUser(false);
                break;
            }
        }
    }
}
