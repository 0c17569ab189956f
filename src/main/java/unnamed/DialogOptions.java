package unnamed;

import android.content.DialogInterface;

/**
 * How a dialog behaves: links in its message, whether back or a tap outside closes it, and what
 * runs when it is closed without a button.
 */
public final class DialogOptions {
    public boolean clickableMessage;
    public boolean persistent;
    public boolean hasDismissListener;
    public DialogInterface.OnCancelListener dismissListener;
}
