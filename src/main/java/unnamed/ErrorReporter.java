package unnamed;

import android.util.Log;

/**
 * Reports an error the app recovers from: it goes to the log with its cause.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message, Throwable error) {
        Log.e("ErrorReporter", message, error);
    }
}
