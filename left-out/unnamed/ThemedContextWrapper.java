/*
 * Abstract ContextWrapper created with a null base context, plus a static check on whether a
 * context's resources are WrappedResources.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class ThemedContextWrapper extends ContextWrapper {

	public static final Object EMPTY = null;

	public static void checkResources(final Context context) {
		if (!(context.getResources() instanceof WrappedResources)) {
			context.getResources();
			boolean enabled = ResourceFlags.ENABLED;
		}
	}

	protected ThemedContextWrapper() {
		super(null);
	}

}
