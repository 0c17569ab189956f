package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.WindowManager;

import app.dalsatix.passstore.module.setting.SettingKey;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps screenshots of every screen blocked while the setting does not allow them: a new screen
 * at its creation, and the open ones when the setting changes (ScreenshotChangedEvent).
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /** The screens created and not yet destroyed. */
    public final List<Activity> activities = new ArrayList<>();

    public ActivityTracker() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
        if (!SettingKey.screenshotEnable) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScreenshotChanged(ScreenshotChangedEvent event) {
        for (Activity activity : activities) {
            if (event.enabled) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            } else {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
