package com.umeng.analytics;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Umeng analytics agent (the SDK is not served). Events are kept in memory, in
 * the order logged, once the SDK is set up; nothing is sent anywhere.
 */
public final class MobclickAgent {
    public enum PageMode {
        AUTO,
        MANUAL,
        LEGACY_AUTO,
        LEGACY_MANUAL
    }

    public static final class Event {
        public final String id;
        public final Map<String, String> values;

        Event(String id, Map<String, String> values) {
            this.id = id;
            this.values = values;
        }
    }

    public static final List<Event> events = new ArrayList<>();
    public static PageMode pageMode = PageMode.AUTO;
    public static boolean catchUncaughtExceptions = true;

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
        catchUncaughtExceptions = enabled;
    }

    public static void onEvent(Context context, String eventId, Map<String, String> values) {
        if (UMConfigure.isInit) {
            synchronized (events) {
                events.add(new Event(eventId, new HashMap<>(values)));
            }
        }
    }

    public static void onEvent(Context context, String eventId) {
        onEvent(context, eventId, new HashMap<>());
    }
}
