package toolkit.ui.widget.common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import app.dalsatix.passstore.R;

import com.google.android.material.tabs.TabLayout;

import toolkit.ui.theme.ThemeManager;

import unnamed.ColorUtil;
import unnamed.BaseApplication;
import unnamed.ThemeStyleable;

public class CommonTabLayout extends TabLayout {

    public int toolbarElevation;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Previews skip theme and resource lookups, so toolbarElevation stays 0 there.
        if (!isInEditMode()) {
            TypedArray a = context.obtainStyledAttributes(attrs, ThemeStyleable.commonTabLayout);
            // Attribute at index 1 is read but not used.
            a.getBoolean(1, false);
            setAutoTintThemeColor(a.getBoolean(0, false));
            // A TypedArray must not be read after recycle, so every attribute is read first.
            a.recycle();
            toolbarElevation = BaseApplication.instance.getResources().getDimensionPixelSize(R.dimen.toolbar_elevation);

            ThemeManager colors = ThemeManager.ThemeHolder.getState();
            int accent = colors.accentColor;

            setTabTextColors(colors.secondaryTextDefault, accent);
            setSelectedTabIndicatorColor(accent);
            setTabRippleColor(ColorStateList.valueOf(ColorUtil.withAlpha(0.1F, accent)));
        }
    }

    public void setAutoTintThemeColor(boolean autoTint) {
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
    }

    /**
     * Boolean overload of setElevation. True applies toolbarElevation, false removes the shadow.
     * The value is cached at construction, so it is 0 in previews.
     */
    public void setElevation(boolean shade) {
        if (shade) {
            setElevation(toolbarElevation);
        } else {
            setElevation(0F);
        }
    }
}
