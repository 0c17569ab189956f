package unnamed;

import android.content.DialogInterface;

import app.dalsatix.passstore.R;

/**
 * Kind 1: the first-run guide closed. Its result handler leaves the host, and a toast says the
 * steps can be taken later in the settings. DismissHandler's guide case is this.
 */
public final class GuideDismissListener implements DialogInterface.OnDismissListener {
    public final GuideState guide;
    public final ActivityResultHandler listener;
    public final int kind;

    public GuideDismissListener(GuideState guide, ActivityResultHandler listener, int kind) {
        this.guide = guide;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        BaseActivity baseActivity = guide.host;
        baseActivity.plugins.removeListener(listener);
        ToastHelper.show(R.string.label_guide_setting_later);
    }
}
