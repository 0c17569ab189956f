/*
 * Runs on a looper-bound handler: a message with code 1 rechecks availability against the minimum
 * version and, for four status codes, posts an error notification with an optional resolution
 * intent.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AvailabilityHandler extends Handler2 {
    public final Context appContext;
    public final Availability availability;

    public AvailabilityHandler(Availability availability, Context context) {
        // Uses the calling thread's looper when it has one and falls back to the main looper, so a
        // thread without a looper can still construct this handler.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.availability = availability;
        // Keeps the application context rather than the context passed in.
        this.appContext = context.getApplicationContext();
    }

    @Override public final void handleMessage(Message msg) {
        int what = msg.what;
        // Any other message code is logged and dropped.
        if (what != 1) {
            Log.w("GoogleApiAvailability", "Don't know how to handle this message: " + what);
            return;
        }
        int minVersion = GooglePlayVersion.versionCode;
        Context context = this.appContext;
        Availability availability = this.availability;
        int status = availability.checkAvailability(context, minVersion);
        AtomicBoolean atomicBoolean = AtomicFlags.notified;
        // Only statuses 1, 2, 3 and 9 lead to a notification; a null resolution intent gives a
        // notification with no pending intent.
        if (status == 1 || status == 2 || status == 3 || status == 9) {
            Intent intent = availability.getResolutionIntent(context, status, "n");
            availability.showErrorNotification(context, status,
                    intent == null ? null : PendingIntent.getActivity(context, 0, intent, 201326592));
        }
    }
}
