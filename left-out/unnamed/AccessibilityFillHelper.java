/*
 * Carries one accessibility fill request: the service, the target node and an argument bundle. The
 * constructor stores the node's package name both on the service and in the bundle under
 * "package_name". cancel tells any attached handle first, then sets the flag.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import app.dalsatix.passstore.module.filling.accessibility.FillingAccessibilityService;

public final class AccessibilityFillHelper {

	public final FillingAccessibilityService service;
	public final AccessibilityNodeInfo nodeInfo;
	public final Bundle arguments;
	public CancelHandle callback;
	public volatile boolean cancelled;

	public AccessibilityFillHelper(FillingAccessibilityService service, AccessibilityNodeInfo node, Bundle arguments) {
		this.service = service;
		nodeInfo = node;
		this.arguments = arguments;
		// The node must report a package name, because calling toString on null throws.
		arguments.putString("package_name", service.targetPackageName = node.getPackageName().toString());
	}

	public final void cancel() {
		var callback = this.callback;
		if (callback != null) {
			callback.cancel();
		}
		cancelled = true;
	}

}
