package unnamed;

import app.dalsatix.passstore.model.database.table.KeyEntity;
import app.dalsatix.passstore.model.database.table.TemplateEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The account's keys and custom templates as last read from the database, decrypted. The loads
 * run off the main thread.
 */
public final class SettingsRepository {
    /** Whether a settings screen asks for the master password itself (then no event is posted). */
    public final AccountState.SettingState settingState = new AccountState.SettingState();
    public final KeyCache cache = new KeyCache();
    public final TemplateCache templateCache = new TemplateCache();

    /**
     * Every key that is not deleted, archived ones included; FilterMapper picks and sorts them
     * for the filter afterwards. reload reads the database again; otherwise keys already read are
     * reused.
     */
    public Single<List<KeyEntity>> query(boolean reload, FilterOptions filter) {
        return Single.fromCallable(() -> loadKeys(reload));
    }

    /**
     * Reads the keys into the cache, each with its bean decrypted, unless they are there and
     * reload is false.
     */
    public synchronized List<KeyEntity> loadKeys(boolean reload) {
        if (reload || !cache.loaded) {
            List<KeyEntity> keys = DatabaseProvider.getDatabase().keyDao().findAllActive();
            LinkedHashMap<Long, KeyEntity> items = new LinkedHashMap<>();
            for (KeyEntity key : keys) {
                key.getBean();
                items.put(key.id, key);
            }
            cache.items = items;
            cache.loaded = true;
        }
        return new ArrayList<>(cache.items.values());
    }

    /**
     * The templates to browse: the presets, then the custom templates read from the database
     * (kept in templateCache by display name), then the archive.
     */
    public synchronized List<TemplateEntity> loadTemplates() {
        List<TemplateEntity> custom = DatabaseProvider.getDatabase().templateDao().findAllActiveList();
        ConcurrentHashMap<String, TemplateEntity> templates = new ConcurrentHashMap<>();
        for (TemplateEntity template : custom) {
            template.getBean();
            templates.put(template.getDisplayName(), template);
        }
        templateCache.templates = templates;
        ArrayList<TemplateEntity> list = new ArrayList<>(TemplateRepository.presetsByKey.values());
        list.addAll(custom);
        list.add(TemplateRepository.archiveTemplate);
        return list;
    }

    public static final class KeyCache {
        public volatile boolean loaded;
        public volatile Map<Long, KeyEntity> items = new LinkedHashMap<>();
    }

    public static final class TemplateCache {
        public volatile Map<String, TemplateEntity> templates = new ConcurrentHashMap<>();
    }
}
