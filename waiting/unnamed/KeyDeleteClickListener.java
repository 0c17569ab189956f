package unnamed;

import android.content.DialogInterface;

import app.dalsatix.passstore.model.database.KeyDatabase;
import app.dalsatix.passstore.model.database.table.KeyEntity;

import java.util.ArrayList;

/**
 * Dialog button handler for one key. If recycle is true it moves the key through KeyRecycler,
 * otherwise it marks the key deleted in the repository.
 */
public final class KeyDeleteClickListener implements DialogInterface.OnClickListener {
    public final KeyEntity key;
    public final boolean recycle;

    public KeyDeleteClickListener(KeyEntity key, boolean recycle) {
        this.key = key;
        this.recycle = recycle;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        KeyPreviewDialogs dialogs = KeyPreviewDialogs.instance;
        KeyEntity keyEntity = key;
        // The recycle and delete calls take lists, so the single key is wrapped in a one-element
        // list.
        ArrayList keyList = ListFactory.arrayListOf(new KeyEntity[]{keyEntity});

        boolean recycle = this.recycle;
        Task task;
        if (recycle) {
            // getClass() here throws NullPointerException if the holder instance is null. It has
            // no other effect.
            AccountStateHolder.instance.getClass();
            AccountState state = AccountStateHolder.accountState;
            SettingsRepository repo = state.repository;
            repo.getClass();
            KeyRecycler recycler = KeyRecycler.instance;
            DatabaseHolder.instance.getClass();
            KeyDatabase db = DatabaseHolder.getDatabase();
            KeyDao dao = DatabaseHolder.getDatabase().keyDao();

            recycler.getClass();
            Task recycleTask = KeyRecycler.recycle(keyList, db, dao);
            task = recycleTask.then(new SettingsCallback(repo));
        } else {
            AccountStateHolder.instance.getClass();
            AccountState state = AccountStateHolder.accountState;
            SettingsRepository repo = state.repository;
            task = repo.markDeleted(keyList, true);
        }

        // ResultCallback gets the same flag, so it knows which path produced the result.
        task.addCallback(new ResultCallback(recycle));
    }
}
