/*
 * Refreshes an EditText on its UI thread without keeping the view alive. postRefresh posts this
 * runnable to the view's Handler, and run passes the text field to TextFieldUtils.refresh.
 */
package unnamed;

import android.os.Handler;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class EditTextRefresher extends RefreshTask implements Runnable {
    public final WeakReference textRef;

    public EditTextRefresher(EditText editText) {
        textRef = new WeakReference(editText);
    }

    @Override
    public final void postRefresh() {
        EditText view = (EditText) textRef.get();
        // A collected view, or one not attached to a window, has no handler, and then nothing is
        // posted.
        Handler handler = view != null ? view.getHandler() : null;
        if (handler != null) {
            handler.post(this);
        }
    }

    @Override
    public final void run() {
        EditText textField = (EditText) textRef.get();
        TextFieldUtils.refresh(textField, 1);
    }
}
