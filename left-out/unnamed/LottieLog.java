/*
 * Logs warnings under the LOTTIE tag and remembers each message text in a shared set, so a
 * repeated text is logged only once, with or without a throwable. Duplicates are matched on the
 * text alone, so the same text with a different throwable is skipped. init only touches the helper
 * and the default configuration.
 */
package unnamed;

import android.util.Log;

import java.util.HashSet;

/** Writes each distinct warning to logcat only once. */
public class LottieLog {
    public static final ActiveRequests helper = new ActiveRequests();

    public static void init() {
        helper.getClass();
        LogConfig config = LogDefaults.CONFIG;
    }

    public static void warnOnce(String text) {
        helper.getClass();
        HashSet loggedMessages = ActiveRequests.loggedMessages;
        if (loggedMessages.contains(text)) {
            return;
        }
        Log.w("LOTTIE", text, null);
        loggedMessages.add(text);
    }

    public static void warnOnceWithThrowable(String text, Throwable throwable) {
        helper.getClass();
        HashSet loggedMessages = ActiveRequests.loggedMessages;
        if (loggedMessages.contains(text)) {
            return;
        }
        Log.w("LOTTIE", text, throwable);
        loggedMessages.add(text);
    }
}
