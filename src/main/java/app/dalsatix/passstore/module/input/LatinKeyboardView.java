package app.dalsatix.passstore.module.input;

import android.content.Context;
import android.util.AttributeSet;

import toolkit.ui.theme.ThemeManager;

/**
 * The keyboard's letter keys; tint is the accent its key preview plays the copy icon in.
 */
public class LatinKeyboardView extends BaseKeyboardView {
    public int tint;

    public LatinKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tint = ThemeManager.ThemeHolder.getState().accentColor;
    }
}
