package unnamed;

import android.content.Context;

import app.dalsatix.passstore.R;

/**
 * The premium gate, whatever its name says: check answers true, after telling the user that the
 * feature is premium (prime_privilege), when the user has no Premium (PrimeStatus); the caller
 * then stops.
 */
public final class ClipboardUtil {
    public static final ClipboardUtil INSTANCE = new ClipboardUtil();

    private ClipboardUtil() {
    }

    public static boolean check(Context context) {
        if (PrimeStatus.isPrime()) {
            return false;
        }
        ToastHelper.show(R.string.prime_privilege);
        return true;
    }
}
