/*
 * An app bar whose background is a shape filled with the theme's status bar colour, and which
 * starts flat and not liftable. setLiftedState(boolean) first updates a parent layout, if one is
 * set, and then this one. That path is forced only while liftableOverride is false, so after
 * construction it reports no change. The lift-on-scroll target is held weakly and dropped on
 * detach, and setStatusBarForeground records the foreground's colour in statusBarColor.
 */
package toolkit.ui.widget.common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import app.dalsatix.passstore.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.drawable.DrawableUtils;
import com.google.android.material.motion.MotionUtils;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import toolkit.ui.theme.ThemeManager;

import unnamed.BaseApplication;
import unnamed.ResourceHelper;

public class CommonAppBarLayout extends AppBarLayout {
    public final ArrayList listeners;
    /**
     * If this holds any entry when a lifted state really changes, setLiftedState throws
     * IllegalStateException.
     */
    public final ArrayList pendingListeners;
    public boolean liftableOverride;
    /**
     * A weak reference, so this layout does not keep the target view alive; it is cleared on
     * detach and when the target is set by id.
     */
    public WeakReference liftOnScrollTargetRef;
    /**
     * Updated before this layout by setLiftedState(boolean).
     */
    public CommonAppBarLayout parentAppBarLayout;
    /**
     * Null when no colour can be read from the status bar foreground.
     */
    public Integer statusBarColor;
    /**
     * Pixel size used by setElevation(boolean); it stays 0 in the layout editor, where the
     * constructor returns early.
     */
    public int toolbarElevation;

    public CommonAppBarLayout(final Context context) {
        this(context, null);
    }

    public CommonAppBarLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        listeners = new ArrayList();
        pendingListeners = new ArrayList();

        // In edit mode the lists exist, but no background is set, no elevation is read and the
        // lift mode stays at the superclass defaults.
        if (isInEditMode()) {
            return;
        }

        MotionUtils.resolveThemeDuration(context, R.attr.motionDurationMedium2,
                getResources().getInteger(R.integer.app_bar_elevation_anim_duration));
        MotionUtils.resolveThemeInterpolator(
                context, R.attr.motionEasingStandardInterpolator, AnimationUtils.LINEAR_INTERPOLATOR);

        // Reading the shared value makes sure ResourceHelper is initialised.
        final TypedValue sharedTypedValue = ResourceHelper.TYPED_VALUE;
        // Read from the application's resources rather than from the view's context.
        toolbarElevation = BaseApplication.instance.getResources()
                .getDimensionPixelSize(R.dimen.toolbar_elevation);

        final ColorStateList surfaceColorList = ColorStateList.valueOf(
                ThemeManager.ThemeHolder.getState().surfaceColor);
        final MaterialShapeDrawable appShapeDrawable = new MaterialShapeDrawable();
        appShapeDrawable.setFillColor(ColorStateList.valueOf(
                ThemeManager.ThemeHolder.getState().getStatusBarColor()));
        final ColorStateList greenColorList = ColorStateList.valueOf(-16711936);
        setOriginBackground(appShapeDrawable);
        // This leaves liftableOverride true, so setLiftedState(boolean) passes force as false from
        // then on.
        setAppBarLiftMode(false);
    }

    public View getLiftOnScrollTargetView() {
        // Returns null both when no target was set and when the view has already been collected.
        if (liftOnScrollTargetRef != null) {
            return (View) liftOnScrollTargetRef.get();
        }
        return null;
    }

    public CommonAppBarLayout getParentAppBarLayout() {
        return parentAppBarLayout;
    }

    /**
     * Returns true only when force is set and lifted differs from the current lifted state.
     */
    public final boolean setLiftedState(final boolean lifted, final boolean force) {
        boolean changed = false;
        if (force && isLifted() != lifted) {
            // changed takes setLifted's result, so it stays false when the superclass reports no
            // change.
            changed = setLifted(lifted);
        }

        if (changed && !pendingListeners.isEmpty()) {
            final Iterator iterator = pendingListeners.iterator();
            // Only the first entry is checked, so any pending entry throws, and by then the lifted
            // state has already changed.
            if (iterator.hasNext()) {
                throw new IllegalStateException("Unsupported element: " + iterator.next());
            }
        }

        return changed;
    }

    /**
     * The parent's liftable override is turned on first, then the parent is updated, then this
     * layout. force is the inverse of liftableOverride. After setAppBarLiftMode(false) sets it,
     * this layout reports no change.
     */
    public final boolean setLiftedState(final boolean lifted) {
        // Without a parent, only this layout is updated.
        if (parentAppBarLayout != null) {
            if (!parentAppBarLayout.liftableOverride) {
                parentAppBarLayout.setLiftableOverrideEnabled(true);
            }
            parentAppBarLayout.setLifted(lifted);
        }
        return setLiftedState(lifted, !liftableOverride);
    }

    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Dropping the target on detach means getLiftOnScrollTargetView returns null until a
        // target is set again.
        if (liftOnScrollTargetRef != null) {
            liftOnScrollTargetRef.clear();
        }

        liftOnScrollTargetRef = null;
    }

    public void setAppBarLiftMode(final boolean liftMode) {
        // true leaves every setting unchanged; only false applies the flat, non-liftable setup.
        if (liftMode) {
            return;
        }

        setElevation(0.0F);
        setLifted(false);

        setLiftableOverrideEnabled(true);
        setLiftable(false);
        setLiftOnScroll(false);
    }

    public void setElevation(final boolean elevated) {
        // For example, true with toolbarElevation 8 gives elevation 8, and false gives 0.
        setElevation(elevated ? toolbarElevation : 0.0F);
    }

    public void setLiftOnScrollTargetView(final View liftOnScrollTargetView) {
        super.setLiftOnScrollTargetView(liftOnScrollTargetView);
        // A null target clears and drops the reference.
        if (liftOnScrollTargetView == null) {
            if (liftOnScrollTargetRef != null) {
                liftOnScrollTargetRef.clear();
            }
            liftOnScrollTargetRef = null;
        } else {
            liftOnScrollTargetRef = new WeakReference(liftOnScrollTargetView);
        }
    }

    public void setLiftOnScrollTargetViewId(int id) {
        super.setLiftOnScrollTargetViewId(id);
        // A target chosen by id is not tracked here, so getLiftOnScrollTargetView returns null
        // afterwards.
        if (liftOnScrollTargetRef != null) {
            liftOnScrollTargetRef.clear();
        }
        liftOnScrollTargetRef = null;
    }

    public void setLiftableOverrideEnabled(final boolean enabled) {
        super.setLiftableOverrideEnabled(enabled);
        // This mirror of the flag lets setLiftedState check a parent layout through a plain field.
        liftableOverride = enabled;
    }

    public void setOriginBackground(final Drawable drawable) {
        // Sets the background through the superclass; the constructor uses it for the
        // status-bar-coloured shape.
        super.setBackgroundDrawable(drawable);
    }

    public void setParentAppBarLayout(final CommonAppBarLayout parentAppBarLayout) {
        this.parentAppBarLayout = parentAppBarLayout;
    }

    public void setStatusBarForeground(final Drawable drawable) {
        // The superclass is called first so that getStatusBarForeground returns the new drawable.
        super.setStatusBarForeground(drawable);

        final Drawable statusBarForeground = getStatusBarForeground();
        // The colour is taken from the shape drawable's fill colour. Otherwise it is the default
        // colour of the drawable's colour state list, or null if there is none.
        if (statusBarForeground instanceof MaterialShapeDrawable && ((MaterialShapeDrawable) statusBarForeground).getFillColor() != null) {
            statusBarColor = ((MaterialShapeDrawable) statusBarForeground).getFillColor().getDefaultColor();
        } else {
            ColorStateList color = DrawableUtils.getColorStateListOrNull(statusBarForeground);
            statusBarColor = color != null ? color.getDefaultColor() : null;
        }
    }
}
