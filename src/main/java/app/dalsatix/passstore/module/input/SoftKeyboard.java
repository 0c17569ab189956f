/*
 * Runs the app's input method. onCreateInputView inflates AppKeyboardView under a theme wrapper,
 * gives it the QWERTY Keyboard and registers this service as the letter keys' action listener.
 * After that, onStartInputView rebinds the vault key list to the package of each newly focused
 * field. onKey sends typed characters, deletions and editor actions to the current input
 * connection. The keyboard object and the shifted flag are shared between the shift key and
 * character entry.
 */
package app.dalsatix.passstore.module.input;

import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import app.dalsatix.passstore.R;

import toolkit.ui.theme.ThemeManager2;

/**
 * The app's keyboard: letter keys, and above them the keys of the vault for the app being typed
 * into, whose account and password a tap types into the focused field.
 */
public final class SoftKeyboard extends InputMethodService implements KeyboardView.OnKeyboardActionListener {
    public AppKeyboardView keyboardView;
    public Keyboard keyboard;
    public boolean shifted;

    @Override
    public View onCreateInputView() {
        // The keyboard's window has the system's input method theme; its views take the app's.
        int theme = ThemeManager2.currentThemeIndex != 0 ? ThemeManager2.currentThemeIndex : R.style.BaseAppTheme_Light;
        keyboardView = (AppKeyboardView) LayoutInflater.from(new ContextThemeWrapper(this, theme)).inflate(R.layout.keyboard_input, null);
        keyboardView.softKeyboard = this;
        keyboard = new Keyboard(this, R.xml.keyboard_qwerty);
        keyboardView.latinKeyboardView.setKeyboard(keyboard);
        keyboardView.latinKeyboardView.setOnKeyboardActionListener(this);
        return keyboardView;
    }

    /**
     * Each field gets the keys of the app it belongs to.
     */
    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        // The view exists only after onCreateInputView has run; until then no key list is bound.
        if (keyboardView != null) {
            keyboardView.bind(info.packageName);
        }
    }

    public void hideKeyboard() {
        requestHideSelf(0);
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        InputConnection connection = getCurrentInputConnection();
        // With no field connected, key presses are dropped.
        if (connection == null) {
            return;
        }
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                // Removes one character before the cursor and none after it.
                connection.deleteSurroundingText(1, 0);
                break;
            // Shift is a toggle that stays on until pressed again, not a one-letter shift.
            // Redrawing all keys makes their labels show the new case.
            case Keyboard.KEYCODE_SHIFT:
                shifted = !shifted;
                keyboard.setShifted(shifted);
                keyboardView.latinKeyboardView.invalidateAllKeys();
                break;
            case Keyboard.KEYCODE_DONE:
                // Runs the field's default editor action, such as go or next, as if Enter had been
                // pressed.
                sendDefaultEditorAction(true);
                break;
            default:
                // The key's code is used as the character itself. For example, code 97 becomes
                // 'a', or 'A' while shifted. Cursor position 1 puts the cursor after the committed
                // text.
                char c = (char) primaryCode;
                connection.commitText(String.valueOf(shifted ? Character.toUpperCase(c) : c), 1);
                break;
        }
    }

    @Override
    public void onText(CharSequence text) {
        InputConnection connection = getCurrentInputConnection();
        if (connection != null) {
            connection.commitText(text, 1);
        }
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    /**
     * A downward swipe over the letter keys closes the keyboard.
     */
    @Override
    public void swipeDown() {
        hideKeyboard();
    }

    @Override
    public void swipeUp() {
    }
}
