package unnamed;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs an analytics event with key/value pairs, given in turn, once the analytics SDK is set up.
 */
public final class Analytics {
    private Analytics() {
    }

    public static void logEvent(String event, String... keysAndValues) {
        Map<String, String> values = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            values.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        track(event, values);
    }

    public static void track(String event, Map<String, String> values) {
        MobclickAgent.onEvent(BaseApplication.instance, event, values);
    }
}
