/*
 * A Material toolbar that reads the standard Material toolbar attributes, wraps a plain color
 * background in an elevation-aware shape drawable, and, outside the layout editor, applies
 * app-wide theme state. That state sets the navigation icon, insets, elevation, title style and,
 * for activities reporting a themed status bar, a tint color used by applyTint, inflateMenu and
 * setNavigationIconEnabled. Child views such as the navigation button and title are found lazily
 * and cached. Touches are always consumed, and a second press within the double-tap timeout
 * notifies the registered tap listeners.
 */
package toolkit.ui.widget.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;

import app.dalsatix.passstore.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.drawable.DrawableUtils;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.internal.ToolbarUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import toolkit.ui.theme.ThemeManager;
import toolkit.ui.theme.ThemeManager2;

import unnamed.BaseActivity;
import unnamed.ColorUtil;
import unnamed.KeyboardUtils;
import unnamed.BaseApplication;
import unnamed.ResourceHelper;
import unnamed.TapListener;
import unnamed.ThemeAttrs;

public class CommonToolBar extends MaterialToolbar {

    /**
     * Read once when the class loads; onTouchEvent compares the gap between two presses against it
     * in milliseconds.
     */
    public static final int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
    /**
     * Indexed by the integer read from the styled attributes, so an attribute value of 3 selects
     * the fourth enum constant.
     */
    public static final ImageView.ScaleType[] SCALE_TYPES = ImageView.ScaleType.values();
    /**
     * Holds TapListener instances; onTouchEvent casts the raw list and calls onDoubleTap on each
     * one.
     */
    public final ArrayList touchListeners;
    /**
     * Wall-clock time of the last press in milliseconds; 0 means no press has been seen yet.
     */
    public long lastTapTime;
    /**
     * Elevation in pixels chosen in the constructor; setElevation(boolean) restores it.
     */
    public int elevation;
    public ImageButton navigationButton;
    public Drawable navigationIcon;
    public TextView titleText;
    /**
     * True only when the unwrapped context is a BaseActivity that reports a themed status bar; it
     * gates every tinting step.
     */
    public boolean customTheme;
    /**
     * Stays 0 until setSubtitleTextAppearance runs, which lets setSubtitle tell whether a subtitle
     * style was already chosen.
     */
    public int subtitleAppearance;

    public CommonToolBar(Context context) {
        this(context, null);
    }

    public CommonToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.toolbarStyle);
    }

    public CommonToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // The context is wrapped with the theme overlay from attrs before the superclass sees it,
        // so getContext() below returns the wrapped context.
        super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, R.style.Widget_MaterialComponents_Toolbar), attrs, defStyleAttr);
        Context ctx = getContext();
        TypedArray a = ThemeEnforcement.obtainStyledAttributes(ctx, attrs, R.styleable.MaterialToolbar, defStyleAttr, R.style.Widget_MaterialComponents_Toolbar, new int[0]);
        if (a.hasValue(2)) {
            setNavigationIconTint(a.getColor(2, -1));
        }

        setTitleCentered(a.getBoolean(4, false));
        setSubtitleCentered(a.getBoolean(3, false));
        int typeIndex = a.getInt(1, -1);
        // The bounds check skips an absent attribute (-1) or an out-of-range value instead of
        // throwing.
        if (typeIndex >= 0 && typeIndex < SCALE_TYPES.length) {
            setLogoScaleType(SCALE_TYPES[typeIndex]);
        }

        if (a.hasValue(0)) {
            setLogoAdjustViewBounds(a.getBoolean(0, false));
        }

        // The typed array is recycled here, before any later call can reuse it.
        a.recycle();
        Drawable background = this.getBackground();
        // A missing background becomes a transparent fill; a background whose colors cannot be
        // read as a color state list is left untouched.
        ColorStateList backgroundTintList = background == null ? ColorStateList.valueOf(Color.TRANSPARENT) : DrawableUtils.getColorStateListOrNull(background);
        if (backgroundTintList != null) {
            MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable();
            materialShapeDrawable.setFillColor(backgroundTintList);
            materialShapeDrawable.initializeElevationOverlay(ctx);
            materialShapeDrawable.setElevation(this.getElevation());
            this.setBackground(materialShapeDrawable);
        }

        this.touchListeners = new ArrayList<>();
        // In the layout editor everything below is skipped, so previews keep the default icon,
        // insets, elevation and colors.
        if (!this.isInEditMode()) {
            Context unwrapped = KeyboardUtils.unwrapContext(this.getContext());
            this.customTheme = unwrapped instanceof BaseActivity && ((BaseActivity) unwrapped).isStatusBarThemed();
            super.setNavigationIcon(this.getNavigationIconResId());
            super.setNavigationContentDescription(R.string.word_back);
            if (ThemeManager2.edgeToEdgeEnabled) {
                this.setTitleMarginStart(this.getResources().getDimensionPixelSize(R.dimen.content_margin_toolbar));
            } else {
                this.setContentInsetStartWithNavigation(this.getResources().getDimensionPixelSize(R.dimen.content_margin_10dp));
            }

            // Elevation is nonzero only when the light navigation bar flag is set; otherwise the
            // toolbar stays flat.
            this.elevation = ThemeManager2.lightNavBar ? BaseApplication.instance.getResources().getDimensionPixelSize(R.dimen.toolbar_elevation) : 0;
            this.setElevation((float) this.elevation);
            if (this.customTheme) {
                ThemeManager state = ThemeManager.ThemeHolder.getState();
                int tintColor = state.statusBarColor;
                if (!ThemeManager2.edgeToEdgeEnabled) {
                    // This call replaces the shape drawable installed above, so edge-to-edge mode
                    // keeps that drawable and only the tint changes.
                    this.setBackgroundColor(state.getStatusBarColor());
                }

                this.applyTint(tintColor);
            }

            if (ThemeManager2.edgeToEdgeEnabled) {
                Context themedContext = this.getContext();
                int textAppearanceAttrResId = ThemeManager2.HEADLINE_ATTR;
                Resources.Theme theme = this.getContext().getTheme();
                // ResourceHelper.TYPED_VALUE is a shared instance that resolveAttribute
                // overwrites, so resourceId must be read right after resolving.
                TypedValue value = ResourceHelper.TYPED_VALUE;
                // Resolve the title text appearance from the current theme
                theme.resolveAttribute(textAppearanceAttrResId, value, true);
                super.setTitleTextAppearance(themedContext, value.resourceId);
            }
        }

    }

    private int getNavigationIconResId() {
        return ThemeManager2.arrowDrawableRes;
    }

    @SuppressLint("RestrictedApi")
    public ImageButton getNavigationIconButton() {
        // The cache is only a hit once a button was found; a failed search stores null, and the
        // next call searches again.
        if (this.navigationButton != null) {
            return this.navigationButton;
        }

        try {
            Drawable icon = this.getNavigationIcon();
            ImageButton button = null;
            if (icon != null) {
                // Find the child button that shows the navigation icon
                for (int i = 0; i < this.getChildCount(); i++) {
                    View child = this.getChildAt(i);
                    if (child instanceof ImageButton) {
                        ImageButton candidate = (ImageButton) child;
                        // Matching is by drawable identity, so the button is found only while it
                        // still holds the exact drawable getNavigationIcon returns.
                        if (candidate.getDrawable() == icon) {
                            button = candidate;
                            break;
                        }
                    }
                }
            }
            this.navigationButton = button;
        } catch (Exception e) {
        }

        return this.navigationButton;
    }

    @SuppressLint("RestrictedApi")
    public TextView getTitleText() {
        // A title view found once is reused; until then each call asks ToolbarUtils again and
        // ignores any exception.
        if (this.titleText != null) {
            return this.titleText;
        }

        try {
            this.titleText = ToolbarUtils.getTitleTextView(this);
        } catch (Exception e) {}

        return this.titleText;
    }

    @Override
    public final void inflateMenu(int resId) {
        super.inflateMenu(resId);
        // Menu items are tinted right after inflation, because the new item views did not exist
        // when the constructor applied its tint.
        if (this.customTheme) {
            Menu menu = this.getMenu();
            ThemeAttrs.tintMenu(ThemeManager.ThemeHolder.getState().statusBarColor, menu);
        }

    }

    @Override
    public final void setSubtitleTextAppearance(Context context, int resId) {
        super.setSubtitleTextAppearance(context, resId);
        this.subtitleAppearance = resId;
    }

    /**
     * Tints the navigation icon, title, subtitle, menu items and any direct ImageView child with
     * one color; for example, a white tint gives a white title and a subtitle passed through
     * ColorUtil.withAlpha with 0.6.
     */
    public final void applyTint(int tintColor) {
        if (this.getNavigationIcon() != null) {
            this.getNavigationIcon().setTint(tintColor);
        }

        this.setTitleTextColor(tintColor);
        this.setSubtitleTextColor(ColorUtil.withAlpha(0.6F, tintColor));
        PorterDuffColorFilter filter = new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
        int count = this.getChildCount();

        for (int i = 0; i < count; ++i) {
            View child = this.getChildAt(i);
            if (child instanceof ActionMenuView) {
                ActionMenuView menuView = (ActionMenuView) child;
                int j = 0;
                for (int sz = menuView.getChildCount(); j < sz; ++j) {
                    View menuChild = menuView.getChildAt(j);
                    if (menuChild instanceof TextView) {
                        TextView textView = (TextView) menuChild;
                        // Only the left compound drawable is checked; a text item is recolored
                        // only when it has no left drawable.
                        Drawable drawable = textView.getCompoundDrawables()[0];
                        if (drawable == null) {
                            textView.setTextColor(tintColor);
                        } else if (!filter.equals(drawable.getColorFilter())) {
                            drawable = drawable.mutate();
                            drawable.setColorFilter(filter);
                            textView.setCompoundDrawables(drawable, null, null, null);
                        }
                    } else if (menuChild instanceof ImageView) {
                        ImageView imageView = (ImageView) menuChild;
                        if (!filter.equals(imageView.getColorFilter())) {
                            imageView.setColorFilter(filter);
                        }
                    }
                }
            } else if (child instanceof ImageView) {
                ImageView imageView = (ImageView) child;
                if (imageView.getDrawable() != null) {
                    Drawable drawable = imageView.getDrawable();
                    drawable.setTint(tintColor);
                    imageView.setImageDrawable(drawable);
                }
            }
        }

    }

    public final void setNavigationIconEnabled(boolean enabled) {
        if (enabled) {
            // The icon is loaded and tinted once and then cached, so enabling again reuses the
            // same drawable; disabling keeps the cache.
            if (this.navigationIcon == null) {
                Drawable drawable = ResourceHelper.getDrawable(this.getNavigationIconResId());
                if (this.customTheme) {
                    drawable.setTint(ThemeManager.ThemeHolder.getState().statusBarColor);
                }

                this.navigationIcon = drawable;
            }

            this.setNavigationIcon(this.navigationIcon);
        } else {
            this.setNavigationIcon((Drawable) null);
        }

    }

    @Override
    public final void onCreateContextMenu(ContextMenu menu) {
        super.onCreateContextMenu(menu);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // Action 0 is ACTION_DOWN, so only presses are timed and move or up events do not reset
        // lastTapTime.
        if (event.getAction() == 0) {
            // A second press within the double-tap timeout notifies the listeners
            if (this.lastTapTime != 0L && System.currentTimeMillis() - this.lastTapTime <= (long) doubleTapTimeout) {
                for (TapListener listener : (ArrayList<TapListener>) this.touchListeners) {
                    listener.onDoubleTap(this);
                }
            }

            this.lastTapTime = System.currentTimeMillis();
        }

        // Always returning true keeps every gesture in the toolbar, so the views beneath it never
        // receive these touches.
        return true;
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
    }

    public void setElevation(boolean enabled) {
        // Passing false drops the shadow to 0; passing true restores the pixel value set in the
        // constructor.
        this.setElevation(enabled ? (float) this.elevation : 0.0F);
    }

    @Override
    public void setNavigationIcon(int resId) {
        super.setNavigationIcon(resId);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        // Switch to the small title styles unless a subtitle appearance was already set
        if (subtitle != null && this.subtitleAppearance == 0) {
            super.setTitleTextAppearance(this.getContext(), R.style.ToolbarTitle_Small);
            this.setSubtitleTextAppearance(this.getContext(), R.style.ToolbarSubTitle_Small);
        }

        super.setSubtitle(subtitle);
    }
}
