package unnamed;

import app.cloudsync.database.SyncEntity;
import app.dalsatix.passstore.model.database.KeyDatabase;
import app.dalsatix.passstore.model.database.table.KeyEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Deletes keys: each row stays, marked deleted (status 2), so a sync can pass the deletion on.
 */
public final class KeyDeleter {
    public static final KeyDeleter INSTANCE = new KeyDeleter();

    private KeyDeleter() {
    }

    /**
     * Runs when subscribed, in one transaction, and gives the same keys back.
     */
    public static Single<List<KeyEntity>> delete(List<KeyEntity> keys, KeyDatabase database, KeyDao keyDao) {
        return Single.fromCallable(() -> {
            database.runInTransaction(() -> {
                for (KeyEntity key : keys) {
                    key.status = SyncEntity.STATUS_DELETED;
                    keyDao.save(key);
                }
            });
            return keys;
        });
    }
}
