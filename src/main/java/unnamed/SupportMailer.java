package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import app.dalsatix.passstore.R;

/**
 * Writes a mail to the support address in the user's mail app, with the app's version and the
 * device in the body so a bug report says where it happened.
 */
public final class SupportMailer {
    private SupportMailer() {
    }

    public static void compose(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.support_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.label_bug_report_subject, context.getString(R.string.app_name)));
        intent.putExtra(Intent.EXTRA_TEXT, "\n\n---\n" + context.getString(R.string.app_name) + " "
                + AppUpdaterUtils.getVersionName(context) + " (" + ChannelUtil.getChannel() + ")\nAndroid "
                + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + "), " + Build.MANUFACTURER + " " + Build.MODEL);
        // A device without a mail app gets a toast instead.
        if (BrowserUtils.canResolveIntent(intent)) {
            context.startActivity(intent);
        } else {
            ToastHelper.show(R.string.tip_open_intent_fail);
        }
    }
}
