package unnamed;

import android.content.DialogInterface;

import app.dalsatix.passstore.model.database.KeyDatabase;
import app.dalsatix.passstore.model.database.table.KeyEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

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
        KeyListFragment.KeyListState selection = fragment.presenter.state;
        // count only presizes the list. Its real size is the number of selected items that are a
        // KeyEntity.
        ArrayList selectedKeys = new ArrayList<>(count);

        // Items are visited in the order they were selected.
        for (Object keyId : selection.items) {

            KeyListAdapter keyListAdapter = fragment.adapter;
            KeyListAdapter itemListAdapter = keyListAdapter == null ? null : keyListAdapter;

            Object item = itemListAdapter.getItem(keyListAdapter.positionOf(keyId));

            // Items that are not a KeyEntity are left out of the deletion.
            if (item instanceof KeyEntity) {
                selectedKeys.add(item);
            }
        }

        Single task;
        // With archive set (the delete action), KeyDeleter deletes against the database and
        // SettingsCallback runs afterwards; otherwise the settings repository moves the keys into
        // the archive, or out of it when the list shows the archive.
        if (this.archive) {

            AccountStateHolder.instance.getClass();
            SettingsRepository settings = AccountStateHolder.accountState.settings;
            settings.getClass();
            KeyDeleter keyDeleter = KeyDeleter.INSTANCE;
            DatabaseProvider.INSTANCE.getClass();
            KeyDatabase database = DatabaseProvider.getDatabase();
            KeyDao keyDao = DatabaseProvider.getDatabase().keyDao();
            keyDeleter.getClass();
            task = KeyDeleter.delete(selectedKeys, database, keyDao).map(new SettingsCallback(settings));

        } else {
            AccountStateHolder.instance.getClass();
            // The flag passed is the inverse of keepFiles, so keepFiles true passes false.
            task = AccountStateHolder.accountState.settings.deleteKeys(selectedKeys, !this.keepFiles);
        }

        // The same KeyResultCallback is attached whichever task was built. The work runs on the io
        // scheduler and the result comes back on the main thread.
        task.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new KeyResultCallback());
    }
}
