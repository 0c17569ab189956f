/*
 * Checks under Robolectric how the keys tab and the categories tab list keys from a freshly seeded
 * encrypted database. Before each test, openVault resets static holders, recreates the database,
 * sets a master password and inserts four keys on the io thread: three active (one with the bank
 * card template, one without a username) and one recycled. HostActivity puts the tab named in its
 * intent into a plain container tagged "tab", and the tests find it by that tag. They then poll
 * with waitFor while loads on background threads post to the main looper. The rows helper turns
 * the adapter's items into titles and bracketed letter headers so whole lists can be compared.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.dalsatix.passstore.MainApplication;
import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.bean.KeyItem;
import app.dalsatix.passstore.model.database.table.AccountEntity;
import app.dalsatix.passstore.model.database.table.KeyEntity;
import app.dalsatix.passstore.model.database.table.TemplateEntity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The keys tab (TagFilterFragment) and the categories tab (CategoryTabFragment) on a real encrypted
 * database: the keys are listed with their index letters, archived keys only under the archive
 * template, and a template opens the list of its keys.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = MainApplication.class)
public class KeyListScreenTest {
    /** Hosts the fragment named in the intent, as the main screen's pager does. */
    public static class HostActivity extends BaseActivity {
        /**
         * The fragment is created from the class name in the "fragment" extra, added under the
         * "tab" tag and committed with commitNow, so it exists as soon as setup() returns.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(R.id.layout_content);
            setContentView(container);
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra("fragment"));
            getSupportFragmentManager().beginTransaction().replace(R.id.layout_content, fragment, "tab").commitNow();
        }
    }

    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private Context context;

    @Before
    public void openVault() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        // Each test has a new application, so the settings of the last one must go.
        PrefsManager.instance = null;
        context.deleteDatabase(DatabaseProvider.DATABASE_NAME);
        DatabaseProvider.currentDatabase = DatabaseProvider.open(DatabaseProvider.DATABASE_NAME);
        AccountStateHolder.accountState.account = new AccountEntity();
        // Marking the cache unloaded makes the tabs read the new database rather than keys cached
        // by an earlier test.
        AccountStateHolder.accountState.settings.cache.loaded = false;
        KeyStoreHolder.INSTANCE.clearKey();
        // The seeded keys are Mail, bank (bank card template), Zeta (no username) and Old
        // (recycled), inserted in that order, so their update times rise in that order.
        onIo(() -> {
            AccountStateHolder.setupMasterPassword(context, "correct horse");
            insertKey("Mail", "me@example.com", null, false);
            insertKey("bank", "acct", TemplateIds.bankCard, false);
            insertKey("Zeta", null, null, false);
            insertKey("Old", "old", null, true);
            return null;
        });
    }

    @After
    public void closeVault() {
        DatabaseProvider.currentDatabase.close();
        io.shutdown();
    }

    private <T> T onIo(Callable<T> work) throws Exception {
        return io.submit(work).get();
    }

    /**
     * prepare and touch run before the insert so the row carries its prepared fields and a current
     * update time, which the date sorts rely on.
     */
    private static void insertKey(String title, String username, String templateId, boolean recycled) {
        KeyEntity key = new KeyEntity();
        key.templateId = templateId;
        key.recycled = recycled;
        KeyItem item = new KeyItem();
        item.title = title;
        item.username = username;
        key.setBean(item);
        key.prepare();
        key.touch();
        // Distinct update times for the date sort.
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        DatabaseProvider.getDatabase().keyDao().insertAndReturnId(key);
    }

    /** Runs the main looper until the condition holds; loads run on RxJava's io threads. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of idling and 20 ms sleeps, about four seconds, then a final idle and
        // an assertion, so a timeout fails the test.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /**
     * setup() takes the activity through create, start and resume, so the tab's view exists on
     * return.
     */
    private static ActivityController<HostActivity> launch(Class fragmentClass) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), HostActivity.class);
        intent.putExtra("fragment", fragmentClass.getName());
        return Robolectric.buildActivity(HostActivity.class, intent).setup();
    }

    /**
     * A key becomes its title and any other item its toString in brackets; a letter header appears
     * as "[B]", for example.
     */
    private static List<String> rows(List<Object> items) {
        ArrayList<String> rows = new ArrayList<>();
        for (Object item : items) {
            rows.add(item instanceof KeyEntity ? ((KeyEntity) item).getBean().title : "[" + item + "]");
        }
        return rows;
    }

    @Test
    public void keysTabListsKeysByLetter() throws Exception {
        HostActivity activity = launch(TagFilterFragment.class).get();
        TagFilterFragment fragment = (TagFilterFragment) activity.getSupportFragmentManager().findFragmentByTag("tab");
        waitFor(() -> fragment.adapter.getItemCount() > 0);
        // The name sort ignores case, so bank comes before Mail; the recycled Old is not listed,
        // and each letter gets a header row.
        assertEquals(Arrays.asList("[B]", "bank", "[M]", "Mail", "[Z]", "Zeta"), rows(fragment.adapter.items));
        // The toolbar is the tab's own, with the app name and the "all" tag chip.
        assertEquals(activity.getString(R.string.app_name), String.valueOf(fragment.getToolBar().getTitle()));
        assertEquals(View.VISIBLE, fragment.tagChip.getVisibility());
        assertEquals(activity.getString(R.string.label_sort_by_name), String.valueOf(fragment.sortChip.getText()));
        // The letter bar shows the list's letters once the load has settled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.VISIBLE, fragment.letterIndex.indexView.getVisibility());
        assertEquals(Arrays.asList("B", "M", "Z"), fragment.letterIndex.indexView.letters);
        RecyclerView list = fragment.rootView.findViewById(R.id.recycler_view);
        assertNotNull(list.getAdapter());
        assertTrue(!fragment.refreshLayout.refreshing);

        // A double tap on the tab's toolbar scrolls up and refreshes, which reads the new key.
        onIo(() -> {
            insertKey("Beta", null, null, false);
            return null;
        });
        // The double tap is sent to every touch listener on the toolbar, each cast to TapListener.
        for (Object listener : fragment.getToolBar().touchListeners) {
            ((TapListener) listener).onDoubleTap(fragment.getToolBar());
        }
        waitFor(() -> rows(fragment.adapter.items).contains("Beta"));
        assertTrue(!fragment.refreshLayout.refreshing);

        // A key saved elsewhere shows after the event, newest sort first when sorted by date.
        onIo(() -> {
            insertKey("Alpha", null, null, false);
            return null;
        });
        // Sort mode 1 puts the newest update first and adds no letter rows. The inserts went Mail,
        // bank, Zeta, then Beta, then Alpha, so the list reads Alpha, Beta, Zeta, bank, Mail. The
        // posted KeyDataEvent is what makes the tab reload.
        fragment.filterState.sortMode = 1;
        org.greenrobot.eventbus.EventBus.getDefault().post(new KeyDataEvent());
        waitFor(() -> rows(fragment.adapter.items).contains("Alpha"));
        assertEquals(Arrays.asList("Alpha", "Beta", "Zeta", "bank", "Mail"), rows(fragment.adapter.items));
    }

    @Test
    public void keysTabKeepsItsSortBetweenVisits() throws Exception {
        ActivityController<HostActivity> controller = launch(TagFilterFragment.class);
        TagFilterFragment fragment = (TagFilterFragment) controller.get().getSupportFragmentManager().findFragmentByTag("tab");
        waitFor(() -> fragment.adapter.getItemCount() > 0);
        // Sort mode 2 in ascending order is set, and then the activity is destroyed; the new tab
        // below must come back with both.
        fragment.filterState.sortMode = 2;
        fragment.filterState.ascending = true;
        controller.pause().stop().destroy();

        HostActivity activity = launch(TagFilterFragment.class).get();
        TagFilterFragment again = (TagFilterFragment) activity.getSupportFragmentManager().findFragmentByTag("tab");
        waitFor(() -> again.adapter.getItemCount() > 0);
        assertEquals(2, again.filterState.sortMode);
        assertTrue(again.filterState.ascending);
        assertEquals(activity.getString(R.string.label_sort_by_date_created), String.valueOf(again.sortChip.getText()));
        // Oldest first, and no letter rows outside the name sort.
        assertEquals(Arrays.asList("Mail", "bank", "Zeta"), rows(again.adapter.items));
    }

    @Test
    public void keysTabShowsLockedStateWithoutKey() throws Exception {
        // setupMasterPassword in openVault left a key in place; clearing it leaves the tab locked,
        // with no items and its state view shown.
        KeyStoreHolder.INSTANCE.clearKey();
        HostActivity activity = launch(TagFilterFragment.class).get();
        TagFilterFragment fragment = (TagFilterFragment) activity.getSupportFragmentManager().findFragmentByTag("tab");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(0, fragment.adapter.getItemCount());
        assertEquals(View.VISIBLE, fragment.stateView.getVisibility());
    }

    @Test
    public void categoriesTabOpensTheKeysOfATemplate() throws Exception {
        // The template list lives in the tab's child container and loads asynchronously.
        HostActivity activity = launch(CategoryTabFragment.class).get();
        CategoryTabFragment tab = (CategoryTabFragment) activity.getSupportFragmentManager().findFragmentByTag("tab");
        shadowOf(Looper.getMainLooper()).idle();
        TemplateListFragment templates = (TemplateListFragment) tab.getChildFragmentManager().findFragmentById(R.id.layout_container);
        waitFor(() -> templates.adapter.getItemCount() > 0);
        assertEquals(activity.getString(R.string.label_category), String.valueOf(tab.getToolBar().getTitle()));
        List<String> titles = new ArrayList<>();
        for (Object template : templates.adapter.items) {
            titles.add(((TemplateEntity) template).getTitle());
        }
        assertEquals(Arrays.asList("Account", "Bank card", "ID card", "Note", "Address", "Contact", "Wi-Fi", "Archive"), titles);

        // Bank card lists only its key, under the template's title.
        templates.onItemClick(null, 1);
        shadowOf(Looper.getMainLooper()).idle();
        TemplateDetailFragment detail = (TemplateDetailFragment) tab.getChildFragmentManager().findFragmentById(R.id.layout_container);
        waitFor(() -> detail.adapter.getItemCount() > 0);
        assertEquals(Arrays.asList("[B]", "bank"), rows(detail.adapter.items));
        assertEquals("Bank card", String.valueOf(tab.getToolBar().getTitle()));
        assertTrue(tab.backCallback.isEnabled());

        // Back returns to the templates; the archive lists the archived key alone.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.label_category), String.valueOf(tab.getToolBar().getTitle()));
        waitFor(() -> templates.adapter.getItemCount() > 0);
        templates.onItemClick(null, 7);
        shadowOf(Looper.getMainLooper()).idle();
        TemplateDetailFragment archive = (TemplateDetailFragment) tab.getChildFragmentManager().findFragmentById(R.id.layout_container);
        waitFor(() -> archive.adapter.getItemCount() > 0);
        assertEquals(Arrays.asList("[O]", "Old"), rows(archive.adapter.items));
    }
}
