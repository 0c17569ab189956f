/*
 * Abstract pair of getters for a Delegate and an Android Context.
 */
package unnamed;

import android.content.Context;

public abstract class ContextDelegate {
    public abstract Delegate getDelegate();
    public abstract Context getContext();
}
