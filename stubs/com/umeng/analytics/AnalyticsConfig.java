package com.umeng.analytics;

/**
 * Stand-in for the Umeng analytics SDK's switches (the SDK is not served).
 */
public final class AnalyticsConfig {
    public static boolean CHANGE_CATCH_EXCEPTION_NOTALLOW = true;

    private AnalyticsConfig() {
    }
}
