/*
 * Startup step that sets up the analytics SDK with a decoded string and the install channel, turns
 * off its logging and uncaught-exception capture, and registers an activity lifecycle tracker.
 * UmengState.initialized is set only if all of that completes. Any throwable from that setup is
 * discarded, so the app initializer, hook handler and StartupTask below still run, and the result
 * is always true.
 */
package unnamed;

import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public final class UmengInitTask implements Mapper<Long, Boolean> {

    public static final UmengInitTask INSTANCE = new UmengInitTask();

    @Override
    public Boolean apply(Long t) {
        try {
            UMConfigure.setLogEnabled(false);
            UMConfigure.init(MainApplication.instance,
                    STRING_DECODE.decode("NjFkNzFmYWFlMGY5YmI0OTJiYzA1NTYw"), ChannelUtils.getChannel(), 1, null);
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
            AnalyticsConfig.CHANGE_CATCH_EXCEPTION_NOTALLOW = false;
            MobclickAgent.setCatchUncaughtExceptions(false);
            MainApplication.instance.registerActivityLifecycleCallbacks(
                    new ActivityLifecycleTracker());
            UmengState.initialized = true;
        } catch (Throwable th) {
        }
        AppInitializer.INSTANCE.init(new Preloader());
        GlobalHooks.handler = new HookCallback(11);
        new StartupTask().start();
        return true;
    }
}
