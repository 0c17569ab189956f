/*
 * Themes a Material button from a single style value. Every constructor ends in the three-argument
 * one, which outside the layout editor reads index 0 of the button styleable array, turns it into
 * a ButtonStyle (0 when the value is absent or there are no attributes) and passes it to
 * setButtonStyle. setButtonStyle then builds state-based color lists for text and icon, background
 * tint, ripple and, for the outlined style only, stroke. Which lists it builds depends on the
 * style's ordinal. Colors come from ThemeManager's shared state through getContentColor,
 * getIconTintColor and direct lookups. They are read each time setButtonStyle runs, so calling it
 * again picks up the current theme.
 */
package toolkit.ui.theme.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

import app.dalsatix.passstore.R;

import toolkit.ui.theme.ThemeManager;

import unnamed.BiometricIconHelper;
import unnamed.ButtonStyle;
import unnamed.ColorUtil;
import unnamed.ResourceHelper;
import unnamed.ThemeStyleable;

public class CustomThemeButton extends MaterialButton {
    public CustomThemeButton(final Context context) {
        this(context, null);
    }

    public CustomThemeButton(final Context context, final AttributeSet attrs) {
        // When no style is given, the button uses the theme's materialButtonStyle as its default.
        this(context, attrs, R.attr.materialButtonStyle);
    }

    public CustomThemeButton(final Context context,
                             final AttributeSet attrs,
                             final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // In the layout editor the constructor returns before any style is applied, so the preview
        // shows only what MaterialButton took from the attributes.
        if (this.isInEditMode()) {
            return;
        }

        // Set button style
        if (attrs != null) {
            // The default style attribute and resource are both 0, so the value comes from the XML
            // tag or its style attribute, not from the defStyleAttr passed to this constructor.
            final TypedArray a = context.obtainStyledAttributes(attrs, ThemeStyleable.BUTTON_STYLEABLE, 0, 0);

            try {
                if (a.hasValue(0)) {
                    this.setButtonStyle(ButtonStyle.fromValue(a.getInt(0, 0)));
                } else {
                    this.setButtonStyle(ButtonStyle.fromValue(0));
                }
            } finally {
                // Recycling in finally returns the TypedArray even if ButtonStyle.fromValue
                // throws.
                a.recycle();
            }
        } else {
            // Buttons created without attributes get the same style as a tag that lacks the
            // attribute: fromValue(0).
            this.setButtonStyle(ButtonStyle.fromValue(0));
        }
    }

    @Override
    public void setBackground(final Drawable background) {
        super.setBackground(background);
    }

    @Override
    public void setBackgroundDrawable(final Drawable background) {
        super.setBackgroundDrawable(background);
    }

    /**
     * Apply custom colors
     */
    public void setButtonStyle(final ButtonStyle buttonStyle) {
        // A ColorStateList returns the color of the first state set the view's state matches. A
        // negative attribute requires that state to be absent, and an empty set matches anything,
        // so each list below runs from most specific to the catch-all.
        ColorStateList color;

        // setTextColor() allow us to update color
        switch (buttonStyle.ordinal()) {
            // Ordinal 5. Disabled gives the content color (primary, per getContentColor) at
            // disabled-emphasis alpha. Checkable but unchecked gives onSurfaceVariant. Everything
            // else, including checked, gives the plain content color.
            case 5:
                color = new ColorStateList(new int[][]{
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{android.R.attr.state_checkable, -android.R.attr.state_checked},
                        new int[]{},
                }, new int[]{
                        ColorUtil.withAlpha(ResourceHelper.getFloatDimen(R.dimen.material_emphasis_disabled), getContentColor(buttonStyle)),
                        ThemeManager.ThemeHolder.getState().onSurfaceVariantColor,
                        getContentColor(buttonStyle)});
                break;
            case 2:
            case 3:
            case 4:
                // Ordinals 2 to 4. Disabled gives onSurface at disabled alpha. A non-checkable
                // button gives primary. A checked one gives onSecondaryContainer. A checkable,
                // unchecked button falls through to onSurface.
                color = new ColorStateList(new int[][]{
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{-android.R.attr.state_checkable},
                        new int[]{android.R.attr.state_checked},
                        new int[]{},
                }, new int[]{
                        ColorUtil.withAlpha(ResourceHelper.getFloatDimen(R.dimen.material_emphasis_disabled), ThemeManager.ThemeHolder.getState().onSurfaceColor),
                        getContentColor(buttonStyle),
                        ThemeManager.ThemeHolder.getState().onSecondaryContainerColor,
                        ThemeManager.ThemeHolder.getState().onSurfaceColor});

                break;
            // Ordinals 0 and 1, and any other value, get a two-entry list: faded onSurface when
            // disabled, and otherwise the content color (onPrimary for 0, onSecondaryContainer for
            // 1).
            default:
                BiometricIconHelper.getInstance();
                color = new ColorStateList(new int[][]{
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{},
                }, new int[]{
                        ColorUtil.withAlpha(ResourceHelper.getFloatDimen(R.dimen.material_emphasis_disabled), ThemeManager.ThemeHolder.getState().onSurfaceColor),
                        getContentColor(buttonStyle)});
                break;
        }

        // The same list tints both the label and the icon, so the two always change color together
        // across states.
        this.setTextColor(color);
        this.setIconTint(color);

        // Update background tint accordingly
        final ColorStateList backgroundColor;
        switch (buttonStyle.ordinal()) {
            case 2:
            case 3:
            case 5:
                // Ordinals 2, 3 and 5. Only an enabled and checked button gets secondaryContainer.
                // Every other state gets getIconTintColor, which is 0 for these ordinals, so a
                // disabled checked button is transparent as well.
                backgroundColor = new ColorStateList(new int[][]{
                        new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
                        new int[]{},
                }, new int[]{
                        ThemeManager.ThemeHolder.getState().secondaryContainerColor,
                        getIconTintColor(buttonStyle)
                });
                break;
            default:
                // Ordinals 0, 1 and 4. Enabled gives getIconTintColor (primary, secondaryContainer
                // and surfaceContainerLow respectively). Disabled gives onSurface at
                // disabled-background alpha.
                backgroundColor = new ColorStateList(new int[][]{
                        new int[]{android.R.attr.state_enabled},
                        new int[]{},
                }, new int[]{
                        getIconTintColor(buttonStyle),
                        ColorUtil.withAlpha(ResourceHelper.getFloatDimen(R.dimen.material_emphasis_disabled_background), ThemeManager.ThemeHolder.getState().onSurfaceColor)});

                break;
        }

        this.setBackgroundTintList(backgroundColor);

        // Ripple color
        final ColorStateList rippleColor;
        // Computed once here because the first ripple group uses it four times.
        final int contentColor = getContentColor(buttonStyle);
        switch (buttonStyle.ordinal()) {
            case 2:
            case 3:
            case 4:
            case 5:
                // There are three groups of four entries each (pressed, focused, hovered,
                // resting). Non-checkable buttons use the content color. Checked buttons use
                // onSurface when pressed and onSecondaryContainer otherwise. The remaining
                // checkable, unchecked buttons use onSecondaryContainer when pressed and onSurface
                // otherwise.
                rippleColor = new ColorStateList(new int[][]{
                        new int[]{-android.R.attr.state_checkable, android.R.attr.state_pressed},
                        new int[]{-android.R.attr.state_checkable, android.R.attr.state_focused},
                        new int[]{-android.R.attr.state_checkable, android.R.attr.state_hovered},
                        new int[]{-android.R.attr.state_checkable},

                        new int[]{android.R.attr.state_checked, android.R.attr.state_pressed},
                        new int[]{android.R.attr.state_checked, android.R.attr.state_focused},
                        new int[]{android.R.attr.state_checked, android.R.attr.state_hovered},
                        new int[]{android.R.attr.state_checked},

                        new int[]{android.R.attr.state_pressed},
                        new int[]{android.R.attr.state_focused},
                        new int[]{android.R.attr.state_hovered},
                        new int[]{},
                }, new int[]{
                        ColorUtil.withAlpha(ResourceHelper.getFloatDimen(R.dimen.m3_comp_text_button_pressed_state_layer_opacity), contentColor),
                        ColorUtil.withAlpha(ResourceHelper.getFloatDimen(R.dimen.m3_comp_text_button_focus_state_layer_opacity), contentColor),
                        ColorUtil.withAlpha(ResourceHelper.getFloatDimen(R.dimen.m3_comp_text_button_hover_state_layer_opacity), contentColor),
                        ColorUtil.withAlpha(ResourceHelper.getFloatDimen(R.dimen.m3_ripple_default_alpha), contentColor),

                        ColorUtil.withAlpha(ResourceHelper.getFloatDimen(R.dimen.m3_comp_text_button_pressed_state_layer_opacity), ThemeManager.ThemeHolder.getState().onSurfaceColor),
                        ColorUtil.withAlpha(ResourceHelper.getFloatDimen(R.dimen.m3_comp_text_button_focus_state_layer_opacity), ThemeManager.ThemeHolder.getState().onSecondaryContainerColor),
                        ColorUtil.withAlpha(ResourceHelper.getFloatDimen(R.dimen.m3_comp_text_button_hover_state_layer_opacity), ThemeManager.ThemeHolder.getState().onSecondaryContainerColor),
                        ColorUtil.withAlpha(ResourceHelper.getFloatDimen(R.dimen.m3_ripple_default_alpha), ThemeManager.ThemeHolder.getState().onSecondaryContainerColor),

                        ColorUtil.withAlpha(ResourceHelper.getFloatDimen(R.dimen.m3_comp_text_button_pressed_state_layer_opacity), ThemeManager.ThemeHolder.getState().onSecondaryContainerColor),
                        ColorUtil.withAlpha(ResourceHelper.getFloatDimen(R.dimen.m3_comp_text_button_focus_state_layer_opacity), ThemeManager.ThemeHolder.getState().onSurfaceColor),
                        ColorUtil.withAlpha(ResourceHelper.getFloatDimen(R.dimen.m3_comp_text_button_hover_state_layer_opacity), ThemeManager.ThemeHolder.getState().onSurfaceColor),
                        ColorUtil.withAlpha(ResourceHelper.getFloatDimen(R.dimen.m3_ripple_default_alpha), ThemeManager.ThemeHolder.getState().onSurfaceColor)
                });
                break;
            default:
                // Ordinals 0 and 1 use the content color at the standard pressed, focused, hovered
                // and default ripple alphas, with no checkable distinction.
                rippleColor = new ColorStateList(new int[][]{
                        new int[]{android.R.attr.state_pressed},
                        new int[]{android.R.attr.state_focused},
                        new int[]{android.R.attr.state_hovered},
                        new int[]{},
                }, new int[]{
                        ColorUtil.withAlpha(ResourceHelper.getFloatDimen(R.dimen.m3_ripple_pressed_alpha), contentColor),
                        ColorUtil.withAlpha(ResourceHelper.getFloatDimen(R.dimen.m3_ripple_focused_alpha), contentColor),
                        ColorUtil.withAlpha(ResourceHelper.getFloatDimen(R.dimen.m3_ripple_hovered_alpha), contentColor),
                        ColorUtil.withAlpha(ResourceHelper.getFloatDimen(R.dimen.m3_ripple_default_alpha), contentColor)
                });
                break;
        }

        this.setRippleColor(rippleColor);

        // Stroke color
        if (buttonStyle == ButtonStyle.outlined) {
            BiometricIconHelper.getInstance();
            // Disabled gives onSurface at 12% alpha, and otherwise outlineColor. Other styles
            // never reach setStrokeColor, so switching away from outlined keeps the stroke last
            // set.
            final ColorStateList strokeColor = new ColorStateList(new int[][]{
                    new int[]{-android.R.attr.state_enabled},
                    new int[]{},
            }, new int[]{
                    ColorUtil.withAlpha(0.12f, ThemeManager.ThemeHolder.getState().onSurfaceColor),
                    ThemeManager.ThemeHolder.getState().outlineColor
            });

            this.setStrokeColor(strokeColor);
        }
    }

    // Get content color / Icon tint color
    public static int getContentColor(final ButtonStyle buttonStyle) {
        // Ordinal 1 maps to onSecondaryContainer, ordinals 2 to 5 map to primary, and 0 or any
        // other value maps to onPrimary. For example, ordinal 3 makes the text primaryColor.
        switch (buttonStyle.ordinal()) {
            case 1:
                return ThemeManager.ThemeHolder.getState().onSecondaryContainerColor;
            case 2:
            case 3:
            case 4:
            case 5:
                return ThemeManager.ThemeHolder.getState().primaryColor;
            default:
                return ThemeManager.ThemeHolder.getState().onPrimaryColor;
        }
    }

    // Background color of the enabled button; 0 leaves it transparent
    public static int getIconTintColor(final ButtonStyle buttonStyle) {
        // In this file setButtonStyle uses the result only in its background tint list, never for
        // the icon. A return of 0 is the fully transparent ARGB value.
        return switch (buttonStyle.ordinal()) {
            case 1 -> ThemeManager.ThemeHolder.getState().secondaryContainerColor;
            case 2, 3, 5 -> 0;
            case 4 -> ThemeManager.ThemeHolder.getState().surfaceContainerLowColor;
            default -> ThemeManager.ThemeHolder.getState().primaryColor;
        };
    }
}
