package com.hihonor.ads.identifier;

import android.util.Log;

public abstract class oO0OO00 {
    // Logs the message followed by the throwable at error level under the given tag.
    public static void oO0OO00(String msg, String tag, Throwable error) {
        // No separator is added, so the message should carry its own trailing delimiter.
        Log.e(tag, new StringBuilder(msg).append(error).toString());
    }
}
