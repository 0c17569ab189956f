/*
 * Adapts the framework's AccessibilityNodeProvider calls to an AccessibilityNodeHost. Node infos
 * coming in are wrapped in a new VirtualNodeInfoWrapper before the host sees them, and wrappers
 * the host hands back are unwrapped to their info field, with a null wrapper returned as null.
 * Action requests reach the host unchanged.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

/**
 * Forwards {@link AccessibilityNodeProvider} calls to an {@link AccessibilityNodeHost}.
 */
public final class NodeProviderWrapper extends AccessibilityNodeProvider {

    public final AccessibilityNodeHost host;

    public NodeProviderWrapper(AccessibilityNodeHost host) {
        this.host = host;
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(
            int virtualViewId, AccessibilityNodeInfo node, String extraDataKey, Bundle args) {
        VirtualNodeInfoWrapper holder = new VirtualNodeInfoWrapper(node);
        // A new wrapper is made on each call around the node the framework supplies.
        host.addExtraDataToAccessibilityNodeInfo(virtualViewId, holder, extraDataKey, args);
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        VirtualNodeInfoWrapper holder = host.createAccessibilityNodeInfo(virtualViewId);

        if (holder == null)
            return null;

        return holder.info; // returns the original AccessibilityNodeInfo within holder.
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        host.getClass();
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int focus)
    {
        // focus is the focus type the framework asks about, passed through unchanged.
        VirtualNodeInfoWrapper holder = host.findFocus(focus);

        if (holder == null)
            return null;

        return holder.info;
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments)
    {
        // The host's boolean reply tells the framework whether the action was handled.
        return host.performAction(virtualViewId, action, arguments);
    }
}
