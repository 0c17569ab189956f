/*
 * Holds one KeyValueStore, built at class load over the "kv" SharedPreferences, so
 * AppGlobals.appContext must be set before first use.
 */
package unnamed;

/**
 * 键值存储工具类
 */
public class KeyValuePrefs {

    public static final KeyValueStore prefs;

    static {
        KeyValueStore builder = new KeyValueStore();
        android.content.SharedPreferences p = AppGlobals.appContext.getSharedPreferences("kv", 0);
        builder.preferences = p;
        prefs = builder;
    }

    private KeyValuePrefs() {
    }
}
