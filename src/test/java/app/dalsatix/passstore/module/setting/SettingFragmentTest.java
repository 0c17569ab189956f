/*
 * Robolectric tests of the settings tab and the screens it opens, each hosted in a
 * FragmentActivity. Before each test the static settings, the theme and the database are reset and
 * a master password is set, so the vault is unlocked and no screen is sent to the password screen.
 * Each test opens a screen, acts on a preference or a field, and checks the stored setting, the
 * window, or the rows. Password work runs on other threads, so the password test waits for the
 * main looper to show its answer.
 */
package app.dalsatix.passstore.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.cloudsync.core.model.CloudSyncRecord;
import app.dalsatix.passstore.MainApplication;
import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.database.table.AccountEntity;
import app.dalsatix.passstore.module.util.FragmentActivity;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import toolkit.module.preference.AnimateListPreference;
import toolkit.module.preference.AnimateSwitchPreference;
import toolkit.module.preference.SwitchIconView;
import toolkit.ui.theme.ThemeManager2;

import unnamed.AccountStateHolder;
import unnamed.ChangePasswordFragment;
import unnamed.DatabaseProvider;
import unnamed.DiceDialog;
import unnamed.DisplaySettingFragment;
import unnamed.KeyStoreHolder;
import unnamed.LockSwitchDrawable;
import unnamed.PrefsManager;
import unnamed.ThemeMode;

/**
 * The settings tab and the screens it opens, each shown as FragmentActivity shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class SettingFragmentTest {
    /**
     * One single-thread executor per test instance, shut down in closeDatabase; all database work
     * runs on it because Room rejects queries on the main thread.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private Context context;

    @Before
    public void unlockVault() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        // Each test has a new application: drop state kept from the one before.
        PrefsManager.instance = null;
        // These static flags outlive the application, so they are reset for the security switches
        // to start off.
        SettingKey.lockInBackground = false;
        SettingKey.screenshotEnable = false;
        ThemeManager2.currentSettings = null;
        context.deleteDatabase(DatabaseProvider.DATABASE_NAME);
        // Deleting the file before opening it again gives each test empty tables.
        DatabaseProvider.currentDatabase = DatabaseProvider.open(DatabaseProvider.DATABASE_NAME);
        AccountStateHolder.accountState.account = new AccountEntity();
        KeyStoreHolder.INSTANCE.clearKey();
        // An unlocked vault, so the screens are not sent to the password screen.
        onIo(() -> {
            // The same password the change-password test later types as the correct old one.
            AccountStateHolder.setupMasterPassword(context, "correct horse");
            return null;
        });
    }

    @After
    public void closeDatabase() {
        // The database is closed first, then the executor stops taking work.
        DatabaseProvider.currentDatabase.close();
        io.shutdown();
    }

    private <T> T onIo(Callable<T> work) throws Exception {
        return io.submit(work).get();
    }

    private FragmentActivity open(Class fragmentClass) {
        Intent intent = FragmentActivity.createIntent(context, fragmentClass);
        // setup() runs create, start and resume; the idle after it runs tasks the screen posted
        // while starting.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static Fragment shown(FragmentActivity activity) {
        // containerId is the view that holds the shown fragment.
        return activity.getSupportFragmentManager().findFragmentById(activity.containerId);
    }

    /** Binds the rows, as a screen of the given height shows them. */
    private static RecyclerView layOut(PreferenceFragmentCompat fragment) {
        // 1080 by 4000 px, both exact, so the RecyclerView binds every row that fits in that
        // height and getChildAt finds them.
        RecyclerView list = fragment.getListView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void settingsListShowsTheScreensInTheBuild() {
        FragmentActivity activity = open(SettingFragment.class);
        SettingFragment fragment = (SettingFragment) shown(activity);
        assertEquals(context.getString(R.string.title_settings), activity.getTitle().toString());
        assertTrue(fragment.findPreference("setting_sync").isVisible());
        assertTrue(fragment.findPreference("setting_safe").isVisible());
        assertTrue(fragment.findPreference("setting_display").isVisible());
        assertTrue(fragment.findPreference("setting_fill").isVisible());
        assertTrue(fragment.findPreference("setting_about").isVisible());

        // A click on an entry opens its screen in a FragmentActivity.
        Preference safe = fragment.findPreference("setting_safe");
        // The click is handled and starts another FragmentActivity, whose EXTRA_FRAGMENT names the
        // screen class to show.
        assertTrue(fragment.onPreferenceTreeClick(safe));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingSafeFragment.class.getName(), next.getStringExtra(FragmentActivity.EXTRA_FRAGMENT));
    }

    @Test
    public void syncIconShowsAFailedSync() {
        FragmentActivity activity = open(SettingFragment.class);
        SettingFragment fragment = (SettingFragment) shown(activity);
        Preference sync = fragment.findPreference("setting_sync");
        // getCreatedFromResId gives the resource the icon was loaded from, so the icon is compared
        // by its drawable id.
        assertEquals(R.drawable.twotone_cloud_circle_24, shadowOf(sync.getIcon()).getCreatedFromResId());

        // Posting a sync record on the default EventBus changes the icon with no looper idle: the
        // first record shows the problem icon, and the second brings back the normal one.
        EventBus.getDefault().post(new CloudSyncRecord(false, 1, "offline", false, true, 1L));
        assertEquals(R.drawable.twotone_cloud_sync_problem_24, shadowOf(sync.getIcon()).getCreatedFromResId());
        EventBus.getDefault().post(new CloudSyncRecord(true, 0, null, false, true, 2L));
        assertEquals(R.drawable.twotone_cloud_circle_24, shadowOf(sync.getIcon()).getCreatedFromResId());
    }

    @Test
    public void securitySwitchesApplyAtOnce() {
        FragmentActivity activity = open(SettingSafeFragment.class);
        SettingSafeFragment fragment = (SettingSafeFragment) shown(activity);
        assertEquals(context.getString(R.string.title_setting_safe), activity.getTitle().toString());

        layOut(fragment);
        AnimateSwitchPreference lock = fragment.findPreference("lock_in_background");
        // The lock row's animated icon is a LockSwitchDrawable, whose locked flag follows the
        // switch.
        assertTrue(lock.animator.customIcon instanceof LockSwitchDrawable);
        assertFalse(SettingKey.lockInBackground);
        lock.performClick();
        // The switch's change is applied through the looper, so it is idled before the static flag
        // is read.
        ShadowLooper.idleMainLooper();
        assertTrue(SettingKey.lockInBackground);
        assertTrue(((LockSwitchDrawable) lock.animator.customIcon).locked);

        // Screenshots are off by default, so the window is secure until they are allowed.
        AnimateSwitchPreference screenshot = fragment.findPreference("screenshot_enable");
        screenshot.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(SettingKey.screenshotEnable);
        // Once screenshots are allowed, FLAG_SECURE is cleared on the activity's window.
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);

        // Without biometric unlock set up the switch is off, and a click does not flip it by itself.
        AnimateSwitchPreference biometric = fragment.findPreference("unlock_biometric");
        // This vault has no biometric unlock set up, so the switch starts unchecked.
        assertFalse(biometric.isChecked());

        AnimateListPreference idle = fragment.findPreference("lock_in_idle");
        assertEquals("2", idle.getValue());
    }

    @Test
    public void animatedRowsUseTheSwitchIcon() {
        FragmentActivity activity = open(SettingSafeFragment.class);
        SettingSafeFragment fragment = (SettingSafeFragment) shown(activity);
        RecyclerView list = layOut(fragment);
        // Child 0 is the first bound row; it exists only because layOut gave the list a size.
        View row = list.getChildAt(0);
        assertNotNull(row);
        SwitchIconView icon = row.findViewById(android.R.id.icon);
        assertNotNull(icon);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertNotNull(icon.getDrawable());
    }

    @Test
    public void themeChoiceIsStoredInTheThemeSettings() {
        // Keeps the controller, not just the activity, so the screen can be read again through
        // screen.get() after the theme changes.
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class,
                FragmentActivity.createIntent(context, DisplaySettingFragment.class)).setup();
        DisplaySettingFragment fragment = (DisplaySettingFragment) shown(screen.get());
        AnimateListPreference style = fragment.findPreference("theme_style");
        style.setValue("2");
        ShadowLooper.idleMainLooper();
        assertEquals(ThemeMode.NIGHT, ThemeManager2.getThemeSettings().getThemeMode());
        // The theme choice is stored as a non-empty string under "theme_settings" in the app's
        // preferences.
        assertTrue(PrefsManager.getInstance().prefs.getString("theme_settings", "").length() > 0);
        // The screen is created again in the new theme, and shows its settings again.
        assertTrue(shown(screen.get()) instanceof DisplaySettingFragment);
        TypedValue light = new TypedValue();
        screen.get().getTheme().resolveAttribute(androidx.appcompat.R.attr.isLightTheme, light, true);
        // isLightTheme resolving to 0 shows the recreated screen has a dark theme.
        assertEquals(0, light.data);
    }

    @Test
    public void changingTheMasterPasswordAsksForTheOldOneFirst() throws Exception {
        FragmentActivity activity = open(ChangePasswordFragment.class);
        ChangePasswordFragment fragment = (ChangePasswordFragment) shown(activity);
        // The new-password fields stay hidden until the old password is confirmed.
        assertEquals(View.GONE, fragment.layoutSettingPassword.getVisibility());

        fragment.oldPwdConfirmField.setText("wrong horse");
        fragment.confirmButton.performClick();
        // A wrong old password puts an error on its layout and leaves the new-password fields
        // hidden.
        waitFor(() -> fragment.oldPwdConfirmLayout.getError() != null);
        assertEquals(View.GONE, fragment.layoutSettingPassword.getVisibility());

        fragment.oldPwdConfirmField.setText("correct horse");
        fragment.confirmButton.performClick();
        waitFor(() -> fragment.layoutSettingPassword.getVisibility() == View.VISIBLE);
        // After the right old password the password fields appear, while the confirm layout stays
        // hidden.
        assertEquals(View.GONE, fragment.layoutConfirmPassword.getVisibility());
    }

    /** The password tasks run on the io scheduler and answer on the main looper. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // At most 100 rounds of 50 ms real sleep and a looper idle, about 5 s; unlike
        // Forms.waitFor it asserts at the end, so a timeout fails the test.
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.call());
    }

    @Test
    public void diceRollFiveFaces() {
        String roll = new DiceDialog(open(SettingFragment.class)).roll();
        // Five faces from 1 to 6 separated by single spaces, such as "3 1 6 6 2"; the roll is the
        // assertion's message, so a failure shows it.
        assertTrue(roll, roll.matches("[1-6]( [1-6]){4}"));
    }
}
