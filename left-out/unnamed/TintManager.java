/*
 * Lazily created singleton that wraps DrawableTintHelper to load drawables and apply tints.
 * getInstance and ensureInstance build the instance once under the class lock. They attach the
 * helper's shared instance and install default hooks on it. getDrawable then delegates while
 * holding the instance lock. applyTint is static: it refreshes the state of a layered drawable,
 * then sets a PorterDuff color filter from the tint spec or clears any filter.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class TintManager {
    public static TintManager instance;
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;
    public DrawableTintHelper helper;

    public final synchronized Drawable getDrawable(Context context, int resId) {
        return helper.getDrawable(context, resId);
    }

    /**
     * This method and ensureInstance both lock on the class, so at most one instance is built.
     * ensureInstance also checks for null itself, so it can be called on its own.
     */
    public static synchronized TintManager getInstance() {
        if (instance == null) {
            ensureInstance();
        }
        return instance;
    }

    public static synchronized PorterDuffColorFilter getPorterDuffFilter(int color, PorterDuff.Mode mode) {
        return DrawableTintHelper.getPorterDuffColorFilter(color, mode);
    }

    public static void applyTint(Drawable drawable, TintSpec tintSpec, int[] stateSet) {
        int[] state = drawable.getState();
        // If mutate returns a different object, the tint would land on a copy the caller does not
        // hold, so the method returns without changing anything.
        if (drawable.mutate() != drawable) {
            return;
        }
        // Reset the state so that layered drawables pick up the change
        if ((drawable instanceof LayerDrawable) && drawable.isStateful()) {
            // Setting an empty state and then the original one forces a real state change. Setting
            // the same state again would do nothing.
            drawable.setState(new int[0]);
            drawable.setState(state);
        }
        if (tintSpec.hasTintList || tintSpec.hasTintMode) {
            PorterDuffColorFilter porterDuffFilter;
            ColorStateList tintList = tintSpec.hasTintList ? tintSpec.tintList : null;
            // With no explicit mode, DrawableTintHelper.DEFAULT_MODE is used, so a spec that has
            // only a tint list still tints.
            PorterDuff.Mode tintMode = tintSpec.hasTintMode ? tintSpec.tintMode : DrawableTintHelper.DEFAULT_MODE;
            // With no tint list the filter stays null, and setting a null filter removes any
            // existing one.
            if (tintList != null && tintMode != null) {
                // The color comes from the caller's stateSet, not from the drawable's own state.
                // When no entry matches, 0 is used.
                porterDuffFilter = DrawableTintHelper.getPorterDuffColorFilter(tintList.getColorForState(stateSet, 0), tintMode);
            } else {
                porterDuffFilter = null;
            }
            drawable.setColorFilter(porterDuffFilter);
            return;
        }
        drawable.clearColorFilter();
    }

    public static synchronized void ensureInstance() {
        if (instance == null) {
            instance = new TintManager();
            instance.helper = DrawableTintHelper.getInstance();
            DrawableTintHelper helper = instance.helper;
            DefaultTintHooks hooks = new DefaultTintHooks();
            synchronized (helper) {
                // The helper is a shared instance, so its hooks are set while holding its own
                // monitor, not only the class lock.
                helper.hooks = hooks;
            }
        }
    }
}
