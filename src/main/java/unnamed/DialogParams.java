package unnamed;

import android.content.DialogInterface;

public final class DialogParams {
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    /** False keeps the dialog open on back and on a tap outside it. */
    public boolean cancelable = true;
    /** The icon's tint; 0 leaves the icon as drawn. */
    public int tint;
    /** A list of choices as the dialog's content; null for none. */
    public CharSequence[] items;
    /** Told which of the items was picked. */
    public DialogInterface.OnClickListener listener;
}
