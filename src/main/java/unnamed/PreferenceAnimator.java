package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.preference.PreferenceViewHolder;

import app.dalsatix.passstore.R;

import kotlin.jvm.functions.Function0;

import toolkit.module.preference.SwitchIconView;
import toolkit.ui.theme.ThemeManager;

/**
 * Drives the icon of an animated preference row (layout preference_animated_material). The icon is,
 * first, customIcon when useDefaultIcon is off; else the SwitchIconConfig or TintedIcon given;
 * else the preference's own icon. A checked change animates the slash of a SwitchIconConfig icon
 * when useDefaultAnimation is on, and reaches customIcon as its drawable state (state_checked).
 */
public final class PreferenceAnimator {
    /** Binds the preference's row again; called when the icon changes. */
    public final Function0 onChanged;
    /** Whether a row with no icon keeps the icon's column empty (true) or drops it (false). */
    public final boolean reserveIconSpace;
    public Drawable customIcon;
    public boolean useDefaultIcon = true;
    public boolean useDefaultAnimation = true;
    public SwitchIconConfig iconConfig;
    public TintedIcon icon;
    /** Rows without a checked state stay checked, so they show no slash. */
    public boolean checked = true;
    public SwitchIconView iconView;

    public PreferenceAnimator(Function0 onChanged, boolean reserveIconSpace) {
        this.onChanged = onChanged;
        this.reserveIconSpace = reserveIconSpace;
    }

    public void setIcon(TintedIcon icon) {
        this.icon = icon;
        this.iconConfig = null;
        onChanged.invoke();
    }

    public void setIconConfig(SwitchIconConfig config) {
        this.iconConfig = config;
        this.icon = null;
        onChanged.invoke();
    }

    /**
     * Runs after the preference's own binding, which has set or hidden the icon.
     */
    public void bind(PreferenceViewHolder holder) {
        View found = holder.findViewById(android.R.id.icon);
        if (!(found instanceof SwitchIconView)) {
            iconView = null;
            return;
        }
        SwitchIconView view = (SwitchIconView) found;
        // Rows are recycled: the tag marks which animator the view now belongs to.
        view.setTag(R.id.preference_animator, this);
        iconView = view;
        Drawable drawable = null;
        int color = 0;
        float density = view.getResources().getDisplayMetrics().density;
        // The icon view is 40dp square; 8dp of padding leaves a 24dp icon.
        int padding = Math.round(8 * density);
        boolean slash = false;
        if (!useDefaultIcon && customIcon != null) {
            drawable = customIcon;
        } else if (iconConfig != null) {
            drawable = ResourceHelper.getDrawable(iconConfig.iconRes);
            color = iconConfig.color;
            slash = iconConfig.slashWhenOff;
        } else if (icon != null) {
            drawable = ResourceHelper.getDrawable(icon.iconRes);
            color = icon.color;
            padding = Math.round(icon.paddingDp * density);
        }
        View frame = holder.findViewById(R.id.icon_frame);
        if (drawable != null) {
            view.setImageDrawable(drawable);
            // customIcon draws in its own colour.
            view.setImageTintList(drawable == customIcon ? null : ColorStateList.valueOf(color));
            view.setPadding(padding, padding, padding, padding);
            view.setVisibility(View.VISIBLE);
            if (frame != null) {
                frame.setVisibility(View.VISIBLE);
            }
        } else if (view.getVisibility() == View.VISIBLE && view.getDrawable() != null) {
            // The preference's own icon (the base binding shows the view only when there is one),
            // in the theme's icon colour.
            view.setPadding(padding, padding, padding, padding);
            view.setImageTintList(ColorStateList.valueOf(ThemeManager.ThemeHolder.getState().iconColor));
        } else if (frame != null) {
            frame.setVisibility(reserveIconSpace ? View.INVISIBLE : View.GONE);
        }
        view.setSlashEnabled(slash);
        view.setChecked(checked, false);
        // A bound row shows its state without animating to it.
        if (drawable == customIcon && customIcon != null) {
            customIcon.jumpToCurrentState();
        }
    }

    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        SwitchIconView view = iconView;
        if (view != null && view.getTag(R.id.preference_animator) == this) {
            view.setChecked(checked, useDefaultAnimation);
        }
    }
}
