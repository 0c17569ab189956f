package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.cloudsync.core.platform.oauth.OAuthActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * OAuthActivity's state: the platform type and reset flag from the intent, the flow for it, and
 * where the attempt is. The screen answers its caller with RESULT_OK and the flow's resultIntent
 * (which carries the platform type as "type"), or with RESULT_CANCELED.
 */
public final class OAuthController {
    public final OAuthActivity activity;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public AuthFlow flow;
    public int platformType;
    public boolean reset;
    /** The platform has answered (a redirect or a result). */
    public boolean resultReceived;
    /** The user was sent to the platform. */
    public boolean authStarted;
    /** start() is posted, or ran. */
    public boolean startPosted;

    public OAuthController(OAuthActivity activity) {
        this.activity = activity;
    }

    /** Sends the user to the platform; if nothing can be opened, the attempt ends. */
    public void start() {
        authStarted = true;
        if (!flow.startAuthorization(reset)) {
            cancel();
        }
    }

    /** The flow is done: its result, if it has one, goes back to the caller. */
    public void finish() {
        Intent result = flow.resultIntent;
        if (result == null) {
            cancel();
            return;
        }
        result.putExtra("type", platformType);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finishWithoutTransition();
    }

    public void cancel() {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finishWithoutTransition();
    }

    /** A redirect that reached another screen of the app (a sign-in page it hosts) is this flow's. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedirect(OAuthRedirectEvent event) {
        if (flow != null && !activity.isFinishing()) {
            resultReceived = true;
            flow.onNewIntent(event.intent);
        }
    }
}
