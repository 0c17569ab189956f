/*
 * Plugin base whose initialize hook does nothing unless a subclass overrides it.
 */
package unnamed;

import android.content.Context;

public abstract class BasePlugin extends Plugin {
    public void initialize(Context context, PluginContext pluginContext) { }
}
