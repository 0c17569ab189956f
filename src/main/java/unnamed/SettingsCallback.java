package unnamed;

import app.dalsatix.passstore.model.database.table.KeyEntity;

import io.reactivex.rxjava3.functions.Function;

import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * After keys were written: the repository's key cache takes them over (deleted ones leave it),
 * and the key lists hear of the change through a KeyDataEvent.
 */
public final class SettingsCallback implements Function<List<KeyEntity>, List<KeyEntity>> {
    public final SettingsRepository repository;

    public SettingsCallback(SettingsRepository repository) {
        this.repository = repository;
    }

    @Override
    public List<KeyEntity> apply(List<KeyEntity> keys) {
        synchronized (repository) {
            SettingsRepository.KeyCache cache = repository.cache;
            LinkedHashMap<Long, KeyEntity> items = new LinkedHashMap<>(cache.items);
            for (KeyEntity key : keys) {
                if (key.isActive()) {
                    items.put(key.id, key);
                } else {
                    items.remove(key.id);
                }
            }
            cache.items = items;
        }
        EventBus.getDefault().post(new KeyDataEvent());
        return keys;
    }
}
