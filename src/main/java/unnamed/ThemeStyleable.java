package unnamed;

import app.dalsatix.passstore.R;

/**
 * The attribute arrays the toolkit views read (res/values/attrs_views.xml).
 */
public final class ThemeStyleable {
    /** CustomThemeButton: index 0 customButtonStyle. */
    public static final int[] BUTTON_STYLEABLE = R.styleable.CustomThemeButton;
    /** CustomThemeTextView: index 0 customTextTint. */
    public static final int[] TEXT_STYLEABLE = R.styleable.CustomThemeTextView;
    /** CustomThemeView: index 0 customTextTint. */
    public static final int[] themeAttrs = R.styleable.CustomThemeTextView;
    /** CommonTabLayout: index 0 autoTintThemeColor, 1 skipThemeColor. */
    public static final int[] commonTabLayout = R.styleable.CommonTabLayout;
    /** DrawableTextView: bottom 0-1, left 2-3, right 4-5, top 6-7 (height, width). */
    public static final int[] drawableTextView = R.styleable.DrawableTextView;

    private ThemeStyleable() {
    }
}
