/*
 * Opens the app picker, SearchFragment, inside FragmentActivity with an unlocked vault and two
 * fake launchable apps. It checks the lettered rows, the index bar, search filtering, and the
 * "app" extra in the result. unlock() clears static state and the database and sets a master
 * password on a worker thread before installing the apps. waitFor drives the main looper until the
 * list has loaded, and rows turns the adapter items into titles and bracketed headers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.dalsatix.passstore.MainApplication;
import app.dalsatix.passstore.model.database.table.AccountEntity;
import app.dalsatix.passstore.module.keyedit.PackageDetailInfo;
import app.dalsatix.passstore.module.util.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The app picker lists the launchable apps by letter, narrows them by the search field, and
 * returns the one tapped as the extra "app".
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = MainApplication.class)
public class AppPickerTest {
    @Before
    public void unlock() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // These statics are reset so that nothing from an earlier test in the same JVM is reused.
        PrefsManager.instance = null;
        AppListCache.cachedData = null;
        // The old database file is deleted before a new one is opened, so each test starts with an
        // empty vault.
        context.deleteDatabase(DatabaseProvider.DATABASE_NAME);
        DatabaseProvider.currentDatabase = DatabaseProvider.open(DatabaseProvider.DATABASE_NAME);
        AccountStateHolder.accountState.account = new AccountEntity();
        KeyStoreHolder.INSTANCE.clearKey();
        // The password setup runs on another thread because database work is refused on the main
        // thread; get() waits for it and rethrows any failure, which fails the setup.
        Executors.newSingleThreadExecutor().submit(() -> {
            AccountStateHolder.setupMasterPassword(context, "correct horse");
            return null;
        }).get();
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        installLauncherApp(packages, "com.example.mail", "Mail");
        installLauncherApp(packages, "com.example.bank", "Bank");
    }

    @After
    public void closeVault() {
        DatabaseProvider.currentDatabase.close();
    }

    /**
     * Installs a package with a label and a "<package>.Main" activity that has a MAIN/LAUNCHER
     * filter, so a query for launchable activities finds it.
     */
    private static void installLauncherApp(ShadowPackageManager packages, String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        packages.installPackage(info);
        ComponentName activity = new ComponentName(packageName, packageName + ".Main");
        packages.addActivityIfNotPresent(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(activity, filter);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 200 times, idling the main looper and sleeping 20 ms each time, which is
        // about four seconds; then it idles once more and asserts, so a condition that never holds
        // fails the test.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    private static List<String> rows(SearchFragment picker) {
        ArrayList<String> rows = new ArrayList<>();
        for (Object item : picker.adapter.items) {
            // Header items print as "[B]" through their toString(); app rows print by title.
            rows.add(item instanceof PackageDetailInfo ? ((PackageDetailInfo) item).title : "[" + item + "]");
        }
        return rows;
    }

    @Test
    public void pickedAppComesBackAsExtraApp() throws Exception {
        Intent intent = FragmentActivity.createIntent(ApplicationProvider.getApplicationContext(), SearchFragment.class);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
        SearchFragment picker = (SearchFragment) activity.getSupportFragmentManager().findFragmentById(activity.containerId);
        // Four rows means two letter headers and two apps, sorted B before M.
        waitFor(() -> rows(picker).size() == 4);
        assertEquals(List.of("[B]", "Bank", "[M]", "Mail"), rows(picker));
        assertEquals(List.of("B", "M"), picker.binder.indexBar.letters);
        // Measuring and laying out at 720x1200 makes the RecyclerView bind holders; position 1 is
        // Bank, under header B.
        picker.binder.recyclerView.measure(0, 0);
        picker.binder.recyclerView.layout(0, 0, 720, 1200);
        assertEquals("Bank", String.valueOf(((PackageViewHolder) picker.binder.recyclerView.findViewHolderForAdapterPosition(1)).titleView.getText()));

        // "mai" matches "Mail" despite the capital letter, and only its header is kept: the list
        // becomes "[M]" and "Mail".
        picker.binder.searchEditText.setText("mai");
        assertEquals(List.of("[M]", "Mail"), rows(picker));

        // Position 1 of the filtered list is Mail; the view argument is not needed, so null is
        // passed.
        picker.onItemClick(null, 1);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        PackageDetailInfo app = shadow.getResultIntent().getParcelableExtra("app");
        assertEquals("com.example.mail", app.packageName);
        assertEquals("Mail", app.title);
        assertTrue(activity.isFinishing());
    }
}
