/*
 * Handles a confirmation-dialog click by deleting the rows selected in a list fragment. The mode
 * picks the fragment type: 0 casts the target to TreatmentListFragment and uses the treatment DAO,
 * while any other value casts it to EntryListFragment and uses the entry DAO. Both paths read the
 * selected positions from the fragment's selection tracker and map each one through its adapter.
 * They pass the resulting list to RecordDeleter.delete, chain a removal consumer built from the
 * settings repository, and report the outcome to a FillResultCallback on the same fragment.
 */
package unnamed;

import android.content.DialogInterface;

import app.dalsatix.passstore.model.database.KeyDatabase;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class BatchActionListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final BaseListFragment target;
    /**
     * Only the initial capacity of the item list; the loop adds one item per selected position
     * whatever this holds.
     */
    public final int count;

    public BatchActionListener(BaseListFragment target, int count, int mode) {
        this.mode = mode;
        this.target = target;
        this.count = count;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog and which arguments are ignored, so any button wired to this listener runs
        // the deletion.
        switch (this.mode) {
            case 0: {
                TreatmentListFragment holder = (TreatmentListFragment) this.target;
                SelectionState state = holder.selectionState;
                Selection selection = (state == null ? null : state).tracker.selection;

                // Build list of selected items
                ArrayList list = new ArrayList(this.count);
                // Iterates the LinkedHashSet in insertion order, so items reach the deleter in the
                // order they were selected; each position is looked up with getItemAt and
                // converted with mapItem.
                for (Integer position : (LinkedHashSet<Integer>) selection.positions) {
                    TreatmentAdapter adapter = holder.adapter;
                    OrderList items = adapter == null ? null : adapter;
                    if (adapter == null) adapter = null;
                    list.add(items.mapItem(adapter.getItemAt(position.intValue())));
                }

                DatabaseProvider.INSTANCE.getClass();
                SettingsRepository settings = DatabaseProvider.repositories.settingsRepository;
                settings.getClass();
                RecordDeleter deleter = RecordDeleter.INSTANCE;
                KeyDatabaseHolder.INSTANCE.getClass();
                KeyDatabase database = KeyDatabaseHolder.getDatabase();
                Treatment treatment = KeyDatabaseHolder.getDatabase().treatmentDao();
                deleter.getClass();
                RecordDeleter.delete(list, database, treatment).then(new TreatmentRemovalConsumer(settings)).onResult(new FillResultCallback(holder, 8));
                return;
            }

            default: {
                EntryListFragment holder = (EntryListFragment) this.target;
                SelectionState state = holder.selectionState;
                Selection selection = (state == null ? null : state).tracker.selection;

                // Build list of selected items
                ArrayList list = new ArrayList(this.count);
                for (Integer position : (LinkedHashSet<Integer>) selection.positions) {
                    EntryAdapter adapter = holder.adapter;
                    OrderList items = adapter == null ? null : adapter;
                    if (adapter == null) adapter = null;
                    list.add(items.mapItem(adapter.getItemAt(position.intValue())));
                }

                DatabaseProvider.INSTANCE.getClass();
                SettingsRepository settings = DatabaseProvider.repositories.settingsRepository;
                settings.getClass();
                RecordDeleter deleter = RecordDeleter.INSTANCE;
                KeyDatabaseHolder.INSTANCE.getClass();
                KeyDatabase database = KeyDatabaseHolder.getDatabase();
                Entry entry = KeyDatabaseHolder.getDatabase().entryDao();
                deleter.getClass();
                // Same chain as the treatment branch, differing only in the DAO, the removal
                // consumer and the number given to FillResultCallback.
                RecordDeleter.delete(list, database, entry).then(new TemplateRemovalConsumer(settings)).onResult(new FillResultCallback(holder, 11));
                return;
            }
        }
    }
}
