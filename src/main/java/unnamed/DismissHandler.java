/*
 * On dismiss, kind 0 detaches the stored listener from the import dialog and stops. Every other
 * kind passes the event to a new GuideDismissListener built from the same target, listener and
 * kind.
 */
package unnamed;

import android.content.DialogInterface;

import app.dalsatix.passstore.R;

/**
 * One listener class for two dialogs: kind 0 casts to ImportDialog, any other kind to GuideState,
 * and the target and listener must match that.
 */
public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final int kind;
    public final ListenerRegistry.EmptyResultListener listener;
    public final Object target;

    public DismissHandler(Object object, ListenerRegistry.EmptyResultListener emptyResultListener, int n) {
        this.kind = n;
        this.target = object;
        this.listener = emptyResultListener;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0: {
                Object object = this.target;
                ListenerRegistry.EmptyResultListener emptyResultListener = this.listener;
                ((ImportDialog) object).removeImportListener((ImportListener) emptyResultListener);
                return;
            }
            default: {
                break;
            }
        }
        // A fresh GuideDismissListener is created for each dismiss event and receives the original
        // DialogInterface, so it sees the same dialog this handler did.
        new GuideDismissListener((GuideState) this.target, (ActivityResultHandler) this.listener, this.kind).onDismiss(dialogInterface);
    }
}
