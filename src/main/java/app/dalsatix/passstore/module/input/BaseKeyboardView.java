package app.dalsatix.passstore.module.input;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import toolkit.ui.theme.ThemeManager;

/**
 * The keyboard's keys, drawn by the framework's KeyboardView (which also repeats a held key and
 * shows a key's popup), and the colours the key preview over them takes.
 */
public class BaseKeyboardView extends KeyboardView {
    public int keyBackgroundColor;
    public int iconTintColor;
    public int labelTextColor;
    public int valueTextColor;

    public BaseKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ThemeManager theme = ThemeManager.ThemeHolder.getState();
        keyBackgroundColor = theme.surfaceContainerLowColor;
        iconTintColor = theme.iconColor;
        labelTextColor = theme.secondaryTextDefault;
        valueTextColor = theme.primaryTextDefault;
    }
}
