package unnamed;

import app.dalsatix.passstore.model.database.KeyDatabase;
import app.dalsatix.passstore.model.database.table.KeyEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Moves keys into the archive (the recycled flag) or out of it.
 */
public final class KeyRecycler {
    public static final KeyRecycler instance = new KeyRecycler();

    private KeyRecycler() {
    }

    /**
     * Into the archive. Runs when subscribed and gives the same keys back.
     */
    public static Single<List<KeyEntity>> recycle(List<KeyEntity> keys, KeyDatabase database, KeyDao keyDao) {
        return setRecycled(keys, true, database, keyDao);
    }

    /**
     * Sets the flag on every key and saves them in one transaction, when subscribed.
     */
    public static Single<List<KeyEntity>> setRecycled(List<KeyEntity> keys, boolean recycled, KeyDatabase database, KeyDao keyDao) {
        return Single.fromCallable(() -> {
            database.runInTransaction(() -> {
                for (KeyEntity key : keys) {
                    key.recycled = recycled;
                    keyDao.save(key);
                }
            });
            return keys;
        });
    }
}
