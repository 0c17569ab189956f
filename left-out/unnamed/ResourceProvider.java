/*
 * Abstract source of a context, a name, and primary and secondary TimeSource values.
 */
package unnamed;

import android.content.Context;

public abstract class ResourceProvider {
    public abstract Context getContext();

    public abstract String getName();

    public abstract TimeSource getPrimaryDrawable();

    public abstract TimeSource getSecondaryDrawable();
}
