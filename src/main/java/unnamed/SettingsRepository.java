package unnamed;

import app.cloudsync.database.SyncEntity;
import app.dalsatix.passstore.model.bean.TagItem;
import app.dalsatix.passstore.model.database.table.KeyEntity;
import app.dalsatix.passstore.model.database.table.TagEntity;
import app.dalsatix.passstore.model.database.table.TemplateEntity;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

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
            loadTags();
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
        /** The tags, lightest weight first, read with the keys. */
        public volatile CopyOnWriteArrayList<TagEntity> tags = new CopyOnWriteArrayList<>();
    }

    public static final class TemplateCache {
        public volatile Map<String, TemplateEntity> templates = new ConcurrentHashMap<>();
    }

    /**
     * Moves the keys into the archive (recycled true) or out of it; the cache and the key lists
     * follow. Runs when subscribed.
     */
    public Single<List<KeyEntity>> deleteKeys(List<KeyEntity> keys, boolean recycled) {
        return KeyRecycler.setRecycled(keys, recycled, DatabaseProvider.getDatabase(), DatabaseProvider.getDatabase().keyDao())
                .map(new SettingsCallback(this));
    }

    /**
     * Deletes the keys. With updateCache the cache and the key lists follow. Runs when subscribed.
     */
    public Single<List<KeyEntity>> markDeleted(List<KeyEntity> keys, boolean updateCache) {
        Single<List<KeyEntity>> task = KeyDeleter.delete(keys, DatabaseProvider.getDatabase(), DatabaseProvider.getDatabase().keyDao());
        return updateCache ? task.map(new SettingsCallback(this)) : task;
    }

    /**
     * Encrypts the key's bean into its row (KeyDao.save) on the io scheduler: a key that carries
     * the uuid of a stored key replaces that key's row, any other is added. The cache and the key
     * lists follow (SettingsCallback). Gives the saved key.
     */
    public Single<KeyEntity> save(KeyEntity key) {
        return Single.fromCallable(() -> {
            KeyDao dao = DatabaseProvider.getDatabase().keyDao();
            if (key.id == 0L && key.uuid != 0L) {
                SyncEntity stored = dao.findByUuid(key.uuid);
                if (stored != null) {
                    key.id = stored.id;
                }
            }
            dao.save(key);
            return Collections.singletonList(key);
        }).subscribeOn(Schedulers.io()).map(new SettingsCallback(this)).map(keys -> keys.get(0));
    }

    /**
     * Reads the tags into the cache, each with its bean decrypted, in the order of their weight.
     */
    public synchronized List<TagEntity> loadTags() {
        List<TagEntity> tags = new ArrayList<>(DatabaseProvider.getDatabase().tagDao().findAllActive());
        for (TagEntity tag : tags) {
            tag.getBean();
        }
        tags.sort(Comparator.comparingInt(tag -> tag.getBean().weight));
        cache.tags = new CopyOnWriteArrayList<>(tags);
        return tags;
    }

    /**
     * A new tag of that name, weighed after the others, saved and added to the cache; the tag
     * lists hear of it through a TagEditEvent. Runs when subscribed.
     */
    public Single<TagEntity> createTag(String name) {
        return Single.fromCallable(() -> {
            TagEntity tag = new TagEntity();
            TagItem item = new TagItem();
            item.name = name;
            for (TagEntity other : cache.tags) {
                item.weight = Math.max(item.weight, other.getBean().weight + 1);
            }
            tag.setBean(item);
            DatabaseProvider.getDatabase().tagDao().save(tag);
            cache.tags.add(tag);
            EventBus.getDefault().post(new TagEditEvent());
            return tag;
        });
    }
}
