/*
 * Clickable span that, when clicked, calls performAction on the wrapped node info with the stored
 * virtualViewId and a bundle carrying the span id. All three values are fixed at construction.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Span that, when clicked, asks the node to perform a click on the given span id.
 */
public final class AccessibilityClickableSpan extends ClickableSpan
{
    public final int spanId;
    public final VirtualNodeInfoWrapper nodeInfo;
    public final int virtualViewId;

    public AccessibilityClickableSpan(int spanId, VirtualNodeInfoWrapper nodeInfo, int virtualViewId) {
        this.spanId = spanId;
        this.nodeInfo = nodeInfo;
        this.virtualViewId = virtualViewId;
    }

    @Override
    public final void onClick(View widget) {
        final Bundle arguments = new Bundle();
        // The span id is stored under the ACCESSIBILITY_CLICKABLE_SPAN_ID key of a new bundle made
        // for each click.
        arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        int virtualViewId = this.virtualViewId;
        nodeInfo.info.performAction(virtualViewId, arguments);
    }
}
