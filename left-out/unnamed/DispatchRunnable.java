/*
 * Runs one of several unrelated jobs chosen by the task id fixed at construction, so one Runnable
 * type can be posted for many purposes. The jobs include resyncing layout-bounds views, cancelling
 * registered pending intents, showing toasts, clearing the clipboard, saving biometric
 * availability, and idle and session checks. Any unlisted id runs an app start-up sequence
 * instead. The instance holds no state beyond the id, so run() can be called repeatedly.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.module.password.PwdActivity;
import app.dalsatix.passstore.module.setting.SettingKey;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import java.util.ArrayList;
import java.util.Iterator;

import toolkit.ui.theme.ThemeManager2;

public final class DispatchRunnable implements Runnable {

    /**
     * Values 0 to 10 select a case in run(); any other value, including a negative one, runs the
     * default start-up sequence.
     */
    public final int taskId;

    public DispatchRunnable(int id) {
        taskId = id;
    }
    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                int value = AlarmManagerSchedulerBroadcastReceiver.oO0OO00;
                break;
            }
            case 1: {
                // The lock on the shared view list keeps array and size consistent while looping;
                // only slots below size are read.
                synchronized (LayoutBoundsView.layoutViews) {
                    // Below API 30, each view's flag is resynced from the global setting and its
                    // root is refreshed only if the flag changed, for example from false to true;
                    // from API 30 on, every root is refreshed unconditionally.
                    if (Build.VERSION.SDK_INT < 30) {
                        Object[] array = LayoutBoundsView.layoutViews.array;
                        int size = LayoutBoundsView.layoutViews.size;
                        for (int i2 = 0; i2 < size; i2++) {
                            LayoutBoundsView layoutBoundsView = (LayoutBoundsView) array[i2];
                            boolean showLayoutBounds = layoutBoundsView.getShowLayoutBounds();
                            layoutBoundsView.setShowLayoutBounds(LayoutBoundsSettings.isShowLayoutBounds());
                            if (showLayoutBounds != layoutBoundsView.getShowLayoutBounds()) {
                                LayoutBoundsView.refreshLayoutBounds(layoutBoundsView.getRoot());
                            }
                        }
                    } else {
                        Object[] array2 = LayoutBoundsView.layoutViews.array;
                        int size2 = LayoutBoundsView.layoutViews.size;
                        for (int i3 = 0; i3 < size2; i3++) {
                            LayoutBoundsView.refreshLayoutBounds(((LayoutBoundsView) array2[i3]).getRoot());
                        }
                    }
                    break;
                }
            }
            case 2: {
                InternalFlags.enabled = true;
                break;
            }
            case 3: {
                // Each registered intent is cancelled, then the list is cleared, so a later run
                // finds it empty and does nothing.
                ArrayList<PendingIntent> list = PendingIntentRegistry.intents;
                if (!list.isEmpty()) {
                    Iterator<PendingIntent> it = list.iterator();
                    while (it.hasNext()) {
                        it.next().cancel();
                    }
                    list.clear();
                }
                break;
            }
            case 4: {
                ToastHelper.show(R.string.prime_billing_subscribe_ack_fail);
                break;
            }
            case 5: {
                ClipboardClearer.clearIfDue();
                break;
            }
            case 6: {
                CloudSyncManager.notifyPasswordChanged();
                break;
            }
            case 7: {
                ToastHelper.show(R.string.appupdater_downloading);
                break;
            }
            case 8: {
                boolean isAvailable = BiometricHelper.isAvailable();
                // Overwrites the biometric setting with current availability, so the setting turns
                // false when biometrics are unavailable.
                PrefsManager.getInstance().putBoolean(SettingKey.BIOMETRIC_ENABLED, isAvailable);
                break;
            }
            case 9: {
                IdleTimeout.checkIdle();
                break;
            }
            case 10: {
                PwdActivity.endSession();
                break;
            }
            // Start-up steps run in this order: device report, cloud-sync scheduling, optional
            // theme switch, then app initialisation.
            default: {
                new ActiveDeviceReporter().reportActiveDevice();
                new AutoSyncScheduler();
                AutoSyncScheduler.scheduleCloudSyncIfDue();
                new SyncInitializer();
                boolean ccEnabled;
                // ccEnabled stays false when the app info or its api section is missing, or when
                // reading it throws.
                try {
                    SharedPreferences sharedPreferences = PreferenceStore.sharedPreferences;
                    AppInfo appInfo = (AppInfo) ConfigHolder.appInfoHolder.get();
                    if (appInfo != null) {
                        AppInfo.Api api = appInfo.api;
                        if (api != null) {
                            ccEnabled = api.cc;
                        } else {
                            ccEnabled = false;
                        }
                    } else {
                        ccEnabled = false;
                    }
                } catch (Exception unused2) {
                    ccEnabled = false;
                }
                // The theme is replaced only when ccEnabled is set and the channel matches neither
                // the decoded name nor googleplay.
                if (ccEnabled && !StringDecoder.decode("amp5eQ==").equals(ChannelUtil.getChannel())
                        && !"googleplay".equals(ChannelUtil.getChannel())) {
                    ThemeManager2.appliedTheme = new AppliedTheme();
                }
                new AppInitializer();
                // Exceptions from initialization are swallowed, so run() still returns normally.
                try {
                    AppInitializer.initialize();
                } catch (Exception unused3) {
                }
                break;
            }
        }
    }
}
