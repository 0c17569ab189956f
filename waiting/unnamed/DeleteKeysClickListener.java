package unnamed;

import android.content.DialogInterface;

import app.dalsatix.passstore.model.database.KeyDatabase;
import app.dalsatix.passstore.model.database.table.KeyEntity;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class DeleteKeysClickListener implements DialogInterface.OnClickListener {
    public final KeyListFragment fragment;
    public final int count;
    public final boolean archive;
    public final boolean keepFiles;

    public DeleteKeysClickListener(KeyListFragment fragment, int count, boolean archive, boolean keepFiles) {
        this.fragment = fragment;
        this.count = count;
        this.archive = archive;
        this.keepFiles = keepFiles;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        KeyListFragment fragment = this.fragment;
        KeySelection selection = fragment.presenter.model.selection;
        // count only presizes the list. Its real size is the number of selected ids whose item is
        // a KeyEntity.
        ArrayList selectedKeys = new ArrayList<>(count);

        // Ids are visited in the LinkedHashSet's insertion order.
        for (Integer keyId : (LinkedHashSet<Integer>) selection.ids) {

            KeyListAdapter keyListAdapter = fragment.adapter;
            ItemListAdapter itemListAdapter = keyListAdapter == null ? null : keyListAdapter;
            if (keyListAdapter == null) {
                keyListAdapter = null;
            }

            Object item = itemListAdapter.getItem(keyListAdapter.positionOf(keyId));

            // Items that are not a KeyEntity are left out of the deletion.
            if (item instanceof KeyEntity) {
                selectedKeys.add(item);
            }
        }

        Task task;
        // With archive set, KeyDeleter deletes against the database and SettingsCallback runs
        // afterwards; otherwise the settings repository deletes the keys itself.
        if (this.archive) {

            AccountStateHolder.instance.getClass();
            SettingsRepository settings = AccountStateHolder.accountState.settingsRepository;
            settings.getClass();
            KeyDeleter keyDeleter = KeyDeleter.INSTANCE;
            DatabaseHolder.INSTANCE.getClass();
            KeyDatabase database = DatabaseHolder.getDatabase();
            KeyDao keyDao = DatabaseHolder.getDatabase().keyDao();
            keyDeleter.getClass();
            task = KeyDeleter.delete(selectedKeys, database, keyDao).then(new SettingsCallback(settings));

        } else {
            AccountStateHolder.instance.getClass();
            // The flag passed is the inverse of keepFiles, so keepFiles true passes false.
            task = AccountStateHolder.accountState.settingsRepository.deleteKeys(selectedKeys, !this.keepFiles);
        }

        // The same ResultCallback is attached whichever task was built.
        task.setCallback(new ResultCallback());
    }
}
