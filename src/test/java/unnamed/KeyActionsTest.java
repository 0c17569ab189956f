/*
 * Drives the keys tab, hosted in a Robolectric activity, on a real database that setup recreates
 * with a master password and three keys inserted a few milliseconds apart. Each test launches the
 * tab fragment and polls, idling the main looper between sleeps, until background loading has
 * filled its adapter. Database reads and writes from the tests go through one single-thread
 * executor, and results are checked both in the adapter's items and in the stored keys. Static
 * state (prefs, account state, key store) is reset in setup, so what a test sees kept across two
 * launches comes from that test alone.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.dalsatix.passstore.MainApplication;
import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.bean.KeyItem;
import app.dalsatix.passstore.model.bean.TagItem;
import app.dalsatix.passstore.model.database.table.AccountEntity;
import app.dalsatix.passstore.model.database.table.KeyEntity;
import app.dalsatix.passstore.model.database.table.TagEntity;
import app.dalsatix.passstore.module.util.FragmentActivity;

import com.google.android.material.button.MaterialButton;

import java.time.Duration;
import java.util.ArrayList;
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
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/**
 * The actions of the keys tab on a real encrypted database: delete one key, select keys by long
 * press and archive them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = MainApplication.class)
public class KeyActionsTest {
    /**
     * One worker thread for the tests' own database work, run in submission order, with each
     * caller waiting for its result.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private Context context;

    @Before
    public void openVault() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        // Filter choices and the first-run guide are kept in prefs; a fresh instance keeps an
        // earlier test's choices out.
        PrefsManager.instance = null;
        context.deleteDatabase(DatabaseProvider.DATABASE_NAME);
        DatabaseProvider.currentDatabase = DatabaseProvider.open(DatabaseProvider.DATABASE_NAME);
        AccountStateHolder.accountState.account = new AccountEntity();
        AccountStateHolder.accountState.settings.cache.loaded = false;
        // Account state and key store are static; clearing them keeps the previous test's key out
        // of this vault.
        KeyStoreHolder.INSTANCE.clearKey();
        onIo(() -> {
            AccountStateHolder.setupMasterPassword(context, "correct horse");
            // Inserted as Mail, bank, Zeta, so with the pauses below the create times rise in that
            // order, which the date sort relies on.
            insertKey("Mail");
            insertKey("bank");
            insertKey("Zeta");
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

    private static void insertKey(String title) {
        KeyEntity key = new KeyEntity();
        KeyItem item = new KeyItem();
        item.title = title;
        key.setBean(item);
        DatabaseProvider.getDatabase().keyDao().save(key);
        // Distinct create times for the date sort.
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            // insertKey declares no checked exceptions, so an interrupt is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of idling the main looper and sleeping 20 ms, about four seconds, so
        // results posted from background threads can land.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle and check catches a condition that turned true during the final sleep;
        // otherwise the assertion fails the test.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    private static List<String> titles(List<Object> items) {
        ArrayList<String> titles = new ArrayList<>();
        for (Object item : items) {
            // The adapter holds rows of other types beside keys; only KeyEntity rows give titles.
            if (item instanceof KeyEntity) {
                titles.add(((KeyEntity) item).getBean().title);
            }
        }
        return titles;
    }

    private static TagFilterFragment launchKeysTab() throws InterruptedException {
        KeyListScreenTest.HostActivity activity = launch().get();
        TagFilterFragment fragment = (TagFilterFragment) activity.getSupportFragmentManager().findFragmentByTag("tab");
        // Waiting for the refresh to end as well makes later reads see the fully loaded list.
        waitFor(() -> fragment.adapter.getItemCount() > 0 && !fragment.refreshLayout.refreshing);
        return fragment;
    }

    private List<String> storedTitles(boolean recycled) throws Exception {
        return onIo(() -> {
            ArrayList<String> titles = new ArrayList<>();
            for (KeyEntity key : DatabaseProvider.getDatabase().keyDao().findAllActive()) {
                // findAllActive returns archived keys too, told apart by recycled, so one query
                // serves both lists.
                if (key.recycled == recycled) {
                    titles.add(key.getBean().title);
                }
            }
            return titles;
        });
    }

    @Test
    public void deleteOneKeyFromItsMoreList() throws Exception {
        TagFilterFragment fragment = launchKeysTab();
        // The entity is taken from the adapter so it is the very object the list holds.
        KeyEntity bank = (KeyEntity) fragment.adapter.getItem(fragment.adapter.positionOf(findKey(fragment, "bank")));
        // The "more" list's second entry deletes, after a confirm.
        new ItemClickHandler(3, fragment.requireContext(), bank).onClick(null, 1);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirm text uses the plural form for a count of one.
        assertEquals(ResourceHelper.getQuantityString(R.plurals.label_key_delete_confirm, 1, 1), messageOf(confirm));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !titles(fragment.adapter.items).contains("bank"));
        // Deleted keys are gone from both lists, not archived.
        assertEquals(List.of("Mail", "Zeta"), storedTitles(false));
        assertTrue(storedTitles(true).isEmpty());
    }

    @Test
    public void archiveSeveralKeysByLongPress() throws Exception {
        TagFilterFragment fragment = launchKeysTab();
        // A long press starts the selection, a tap adds the next key.
        fragment.recyclerView.measure(0, 0);
        fragment.recyclerView.layout(0, 0, 720, 1280);
        fragment.recyclerView.findViewHolderForAdapterPosition(fragment.adapter.positionOf(findKey(fragment, "Mail"))).itemView.performLongClick();
        fragment.recyclerView.findViewHolderForAdapterPosition(fragment.adapter.positionOf(findKey(fragment, "Zeta"))).itemView.performClick();
        assertNotNull(fragment.presenter.mode);
        // The selection mode's title is the count of selected keys.
        assertEquals("2", String.valueOf(fragment.presenter.mode.getTitle()));

        fragment.onSelectionActionItem(new RoboMenuItem(R.id.item_archive));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(ResourceHelper.getQuantityString(R.plurals.label_key_archive_confirm, 2, 2), messageOf(confirm));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(() -> titles(fragment.adapter.items).equals(List.of("bank")));
        // Archiving ends the selection mode.
        assertNull(fragment.presenter.mode);
        // Archived keys stay stored, with recycled set.
        assertEquals(List.of("Mail", "Zeta"), storedTitles(true));
        assertEquals(List.of("bank"), storedTitles(false));
    }

    @Test
    public void sortDialogOrdersTheKeys() throws Exception {
        TagFilterFragment fragment = launchKeysTab();
        fragment.sortChip.performClick();
        // The sort dialog the chip opened is held in keyRepository.
        SortOrderDialog dialog = fragment.keyRepository;
        assertTrue(dialog.isShowing());
        RecyclerView modes = dialog.findViewById(R.id.recycler_view);
        modes.measure(0, 0);
        modes.layout(0, 0, 720, 1000);
        // Three sort modes; the item at position 2 sorts by date created.
        assertEquals(3, modes.getAdapter().getItemCount());
        // Date created, newest first.
        modes.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertFalse(dialog.isShowing());
        // The clicked position becomes the sort mode.
        assertEquals(2, fragment.filterState.sortMode);
        assertEquals(context.getString(R.string.label_sort_by_date_created), String.valueOf(fragment.sortChip.getText()));
        // Newest first reverses the insertion order.
        waitFor(() -> titles(fragment.adapter.items).equals(List.of("Zeta", "bank", "Mail")));

        // The direction button turns it to oldest first.
        fragment.sortChip.performClick();
        // Before the toggle the button shows the current direction, descending.
        assertEquals(context.getString(R.string.label_descending), String.valueOf(dialog.sortButton.getText()));
        dialog.sortButton.performClick();
        assertTrue(fragment.filterState.ascending);
        // Ascending gives back the insertion order.
        waitFor(() -> titles(fragment.adapter.items).equals(List.of("Mail", "bank", "Zeta")));
    }

    @Test
    public void tagFilterIsKeptBetweenVisits() throws Exception {
        // Adds a tag "work" and a fourth key, Office, tagged with it.
        onIo(() -> {
            TagEntity tag = new TagEntity();
            TagItem item = new TagItem();
            item.name = "work";
            tag.setBean(item);
            tag.prepare();
            tag.touch();
            DatabaseProvider.getDatabase().tagDao().insertAndReturnId(tag);
            KeyEntity key = new KeyEntity();
            KeyItem keyItem = new KeyItem();
            keyItem.title = "Office";
            keyItem.tags = new ArrayList<>(List.of("work"));
            key.setBean(keyItem);
            DatabaseProvider.getDatabase().keyDao().save(key);
            return null;
        });
        ActivityController<KeyListScreenTest.HostActivity> controller = launch();
        TagFilterFragment fragment = (TagFilterFragment) controller.get().getSupportFragmentManager().findFragmentByTag("tab");
        // Unfiltered, all four keys are listed.
        waitFor(() -> titles(fragment.adapter.items).size() == 4);

        // The chip opens the chooser: "all" first, then the tags.
        fragment.tagChip.performClick();
        TagFilterDialog dialog = (TagFilterDialog) ShadowDialog.getLatestDialog();
        RecyclerView tags = dialog.findViewById(R.id.recycler_view);
        tags.measure(0, 0);
        tags.layout(0, 0, 720, 1000);
        // "All" plus the one tag.
        assertEquals(2, tags.getAdapter().getItemCount());
        MaterialButton work = tags.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_text);
        assertEquals("work", String.valueOf(work.getText()));
        work.performClick();
        assertFalse(dialog.isShowing());
        assertEquals("work", String.valueOf(fragment.tagChip.getText()));
        waitFor(() -> titles(fragment.adapter.items).equals(List.of("Office")));
        // Destroying the first activity makes the next launch build a new fragment, so the filter
        // must come from what was kept.
        controller.pause().stop().destroy();

        // The next visit restores the filter.
        ActivityController<KeyListScreenTest.HostActivity> again = launch();
        TagFilterFragment next = (TagFilterFragment) again.get().getSupportFragmentManager().findFragmentByTag("tab");
        waitFor(() -> titles(next.adapter.items).equals(List.of("Office")));
        assertEquals("work", String.valueOf(next.tagChip.getText()));
        // The close icon shows while a tag filter is active.
        assertTrue(next.tagChip.isCloseIconVisible());

        // The close icon clears it.
        next.tagChip.performCloseIconClick();
        // Clearing the filter lists all four keys again and the chip goes back to the "all" label.
        waitFor(() -> titles(next.adapter.items).size() == 4);
        assertEquals(context.getString(R.string.label_tag_all), String.valueOf(next.tagChip.getText()));
    }

    @Test
    public void searchFindsAKey() throws Exception {
        TagFilterFragment fragment = launchKeysTab();
        // The search item opens a separate FragmentActivity instead of searching in the tab.
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.item_search));
        Intent intent = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(FragmentActivity.class.getName(), intent.getComponent().getClassName());

        FragmentActivity search = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen's fragment is a host whose contentFragment lists the results.
        DataRecordFactory host = (DataRecordFactory) search.getSupportFragmentManager().findFragmentById(search.containerId);
        ViewHidingFragment results = (ViewHidingFragment) host.contentFragment;
        // Nothing is listed before there is search text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Half a second of idle time still lists nothing, and the sort row stays hidden.
        assertEquals(0, results.adapter.getItemCount());
        assertEquals(View.GONE, results.sortLayout.getVisibility());

        // "AN" matches "bank" but not Mail or Zeta, so the match ignores case.
        host.searchView.getSearchEditText().setText("AN");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        waitFor(() -> titles(results.adapter.items).equals(List.of("bank")));

        // The bar's back button takes the bar out and closes the screen.
        host.searchView.backButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The screen is finishing after one press of the bar's back button.
        assertTrue(search.isFinishing());
    }

    @Test
    public void tagManagementCreatesATag() throws Exception {
        TagFilterFragment fragment = launchKeysTab();
        fragment.tagChip.performClick();
        TagFilterDialog dialog = (TagFilterDialog) ShadowDialog.getLatestDialog();
        // The chooser's edit button starts the tag management screen.
        dialog.editButton.performClick();
        Intent intent = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        FragmentActivity manage = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
        TagEditFragment tags = (TagEditFragment) manage.getSupportFragmentManager().findFragmentById(manage.containerId);
        tags.recyclerView.measure(0, 0);
        // Layout puts the header row at child 0.
        tags.recyclerView.layout(0, 0, 720, 1200);
        // The header row creates the tag.
        View header = tags.recyclerView.getChildAt(0);
        android.widget.EditText name = header.findViewById(R.id.tv_tag_name);
        // The first press, with the name empty, only focuses the name field; the second, with
        // text, creates the tag.
        header.findViewById(R.id.btn_action).performClick();
        assertTrue(name.isFocused());
        name.setText("home");
        header.findViewById(R.id.btn_action).performClick();
        waitFor(() -> tags.adapter.items.size() == 1);
        assertEquals("home", ((TagEntity) tags.adapter.items.get(0)).getTagName());
        // The settings' cached tag list is updated as well as the tag table.
        assertEquals(1, AccountStateHolder.accountState.settings.cache.tags.size());
        assertEquals(1, (int) onIo(() -> DatabaseProvider.getDatabase().tagDao().findAllActive().size()));
        // The chooser closes once the management screen covers it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void firstRunGuideShowsOnce() throws Exception {
        ActivityController<KeyListScreenTest.HostActivity> controller = launch();
        // Idling lets the guide posted during startup show.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        android.view.ViewGroup items = guide.findViewById(R.id.layout_items);
        // The keyboard and import rows are always there, the last one leads to the import.
        assertTrue(items.getChildCount() >= 2);
        // The import row is the last of the rows.
        View importRow = items.getChildAt(items.getChildCount() - 1);
        assertEquals(context.getString(R.string.import_data), String.valueOf(((TextView) importRow.findViewById(R.id.tv_title)).getText()));
        guide.findViewById(R.id.btn_skip).performClick();
        assertFalse(guide.isShowing());
        // The guide must not come back on the next launch.
        controller.pause().stop().destroy();

        launch();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is still the old guide, so the second launch showed none.
        assertTrue(ShadowDialog.getLatestDialog() == guide);
    }

    private static ActivityController<KeyListScreenTest.HostActivity> launch() {
        // The host activity builds the fragment named in the "fragment" extra.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), KeyListScreenTest.HostActivity.class);
        intent.putExtra("fragment", TagFilterFragment.class.getName());
        // setup() runs the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(KeyListScreenTest.HostActivity.class, intent).setup();
    }

    private static String messageOf(AlertDialog dialog) {
        // android.R.id.message is the view holding an AlertDialog's message text.
        return String.valueOf(((TextView) dialog.findViewById(android.R.id.message)).getText());
    }

    private static KeyEntity findKey(TagFilterFragment fragment, String title) {
        for (Object item : fragment.adapter.items) {
            if (item instanceof KeyEntity && title.equals(((KeyEntity) item).getBean().title)) {
                return (KeyEntity) item;
            }
        }
        // Fails with the title that was not found in the list.
        throw new AssertionError(title);
    }
}
