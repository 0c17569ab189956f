/*
 * Dialog click handler that removes one key entity in one of two ways, chosen by the recycle flag.
 * With recycle set, the key goes through KeyRecycler.recycle with the database and its key DAO,
 * and the result is mapped by a SettingsCallback. Otherwise it is passed to the settings
 * repository's markDeleted. Either way the resulting Single is handed to a KeyResultCallback.
 */
package unnamed;

import android.content.DialogInterface;

import app.dalsatix.passstore.model.database.KeyDatabase;
import app.dalsatix.passstore.model.database.table.KeyEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class KeyDeleteClickListener implements DialogInterface.OnClickListener {
    public final KeyEntity key;
    public final boolean recycle;

    public KeyDeleteClickListener(KeyEntity key, boolean recycle) {
        this.key = key;
        this.recycle = recycle;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        KeyEntity keyEntity = key;
        // A one-element list, because both paths take a list of keys.
        ArrayList keyList = CollectionsKt.arrayListOf(new KeyEntity[]{keyEntity});

        boolean recycle = this.recycle;
        // Neither branch runs any work yet; the Single does nothing until it is subscribed at the
        // end.
        Single task;
        if (recycle) {
            // getClass() on a null instance throws NullPointerException here, before any task is
            // built.
            AccountStateHolder.instance.getClass();
            AccountState state = AccountStateHolder.accountState;
            SettingsRepository repo = state.settings;
            // The same check applies to the settings repository, which the map step later relies
            // on.
            repo.getClass();
            KeyRecycler recycler = KeyRecycler.instance;
            DatabaseProvider.INSTANCE.getClass();
            KeyDatabase db = DatabaseProvider.getDatabase();
            // The database is fetched twice: once for db and once to get its keyDao.
            KeyDao dao = DatabaseProvider.getDatabase().keyDao();

            recycler.getClass();
            Single recycleTask = KeyRecycler.recycle(keyList, db, dao);
            task = recycleTask.map(new SettingsCallback(repo));
        } else {
            AccountStateHolder.instance.getClass();
            AccountState state = AccountStateHolder.accountState;
            SettingsRepository repo = state.settings;
            task = repo.markDeleted(keyList, true);
        }

        // KeyResultCallback gets the same flag, so it knows which path produced the result. The work
        // runs on the io scheduler and the result comes back on the main thread.
        task.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new KeyResultCallback(recycle));
    }
}
