package unnamed;

import android.content.DialogInterface;

public final class DialogParams {
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
}
