/*
 * Turns a tap on an app or site chip into an intent and starts it in a new task; a missing intent
 * or an activity that cannot be found shows the same failure toast.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.bean.AssociatedApp;
import app.dalsatix.passstore.model.bean.AssociatedDomain;

/**
 * A chip of the key preview's apps (kind 0) or sites (kind 1); the chip's tag is its app or site.
 * A tap opens the app, or the site in the browser.
 */
public final class AssociatedItemClickListener implements View.OnClickListener {
    public final LoginPreviewBinder binder;
    public final Context context;
    public final int kind;

    public AssociatedItemClickListener(LoginPreviewBinder binder, Context context, int kind) {
        this.binder = binder;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        if (kind == 0) {
            AssociatedApp app = (AssociatedApp) view.getTag();
            // Null when the package is not installed or has no launchable activity, which leads to
            // the toast below.
            intent = context.getPackageManager().getLaunchIntentForPackage(app.packageName);
        } else {
            AssociatedDomain domain = (AssociatedDomain) view.getTag();
            domain.computeHost();
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(domain.scheme + "://" + domain.host));
        }
        if (intent == null) {
            ToastHelper.show(R.string.tip_open_intent_fail);
            return;
        }
        try {
            // FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an activity.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            ToastHelper.show(R.string.tip_open_intent_fail);
        }
    }
}
