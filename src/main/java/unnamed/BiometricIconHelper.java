package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;
import android.view.View;

import app.dalsatix.passstore.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import toolkit.ui.theme.ThemeManager;

/**
 * The fingerprint icons on screen, hidden together when biometric unlock goes away.
 */
public final class BiometricIconHelper {
    public static final BiometricIconHelper INSTANCE = new BiometricIconHelper();
    public final ArrayList<WeakReference<View>> iconViews = new ArrayList<>();

    public static BiometricIconHelper getInstance() {
        return INSTANCE;
    }

    public void addIconView(View view) {
        iconViews.add(new WeakReference<>(view));
    }

    public void hideAll() {
        for (WeakReference<View> ref : iconViews) {
            View view = ref.get();
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
        iconViews.clear();
    }

    /**
     * A row's background: the colour in a rounded rectangle, with the touch ripple.
     */
    public static Drawable createBackground(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(ResourceHelper.getDimension(R.dimen.keyboard_row_radius));
        return wrap(shape);
    }

    /**
     * Gives a row the theme's touch ripple.
     */
    public static void attach(View view) {
        TypedValue value = new TypedValue();
        if (view.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true)) {
            view.setForeground(view.getContext().getDrawable(value.resourceId));
        }
    }

    /**
     * The background with the theme's ripple over it.
     */
    public static Drawable wrap(Drawable background) {
        return new RippleDrawable(ColorStateList.valueOf(ThemeManager.ThemeHolder.getState().rippleBaseColor), background, null);
    }
}
