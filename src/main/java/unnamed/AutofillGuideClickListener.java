package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.autofill.AutofillManager;

/**
 * Kind 5: the autofill row of the first-run guide asks the system to make this app the autofill
 * service (request 0x79, which ActivityResultHandler follows).
 */
public final class AutofillGuideClickListener implements View.OnClickListener {
    public static final int REQUEST_AUTOFILL = 0x79;

    public final AutofillManager autofillManager;
    public final GuideItemHolder holder;
    public final GuideState state;
    public final int kind;

    public AutofillGuideClickListener(AutofillManager autofillManager, GuideItemHolder holder, GuideState state, int kind) {
        this.autofillManager = autofillManager;
        this.holder = holder;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Already this app: nothing to ask.
        if (autofillManager.hasEnabledAutofillServices()) {
            state.reset();
            return;
        }
        Intent intent = new Intent(Settings.ACTION_REQUEST_SET_AUTOFILL_SERVICE);
        intent.setData(Uri.parse("package:" + state.host.getPackageName()));
        state.host.startActivityForResult(intent, REQUEST_AUTOFILL);
    }
}
