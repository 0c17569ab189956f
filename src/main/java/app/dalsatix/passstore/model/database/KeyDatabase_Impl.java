/*
 * Supplies the Room side of the vault database: the open delegate, an invalidation tracker over
 * the six tables, table clearing, and one DAO per accessor. Each accessor returns the value of its
 * Lazy, so KeyDatabaseDaoFactory builds a given DAO once, on its first call, and returns that same
 * object afterwards.
 */
package app.dalsatix.passstore.model.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.AccountDao;
import unnamed.KeyDao;
import unnamed.KeyDatabaseDaoFactory;
import unnamed.KeyDatabaseOpenDelegate;
import unnamed.TagDao;
import unnamed.TemplateDao;

/**
 * The Room implementation of KeyDatabase: Room finds it by name. Each DAO is made once, on first
 * use.
 */
public final class KeyDatabase_Impl extends KeyDatabase {
    /**
     * The second argument selects the DAO the factory builds. Here 0 is paired with account, 1
     * with key, 2 with tag and 3 with template.
     */
    private final Lazy<AccountDao> accountDao = LazyKt.lazy(new KeyDatabaseDaoFactory(this, 0));
    private final Lazy<KeyDao> keyDao = LazyKt.lazy(new KeyDatabaseDaoFactory(this, 1));
    private final Lazy<TagDao> tagDao = LazyKt.lazy(new KeyDatabaseDaoFactory(this, 2));
    private final Lazy<TemplateDao> templateDao = LazyKt.lazy(new KeyDatabaseDaoFactory(this, 3));

    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        return new KeyDatabaseOpenDelegate(this);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps declare no shadow tables and no views. The names are the tables the
        // tracker watches, the same six that clearAllTables empties.
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(),
                "account", "vault_data", "key_data", "tag_data", "template_data", "log_data");
    }

    /**
     * For the open delegate, which lives in another package.
     */
    public void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public void clearAllTables() {
        // false tells Room the schema has no foreign keys, so it clears the six tables without
        // turning foreign-key checks off first.
        performClear(false, "account", "vault_data", "key_data", "tag_data", "template_data", "log_data");
    }

    @Override
    public AccountDao accountDao() {
        return accountDao.getValue();
    }

    @Override
    public KeyDao keyDao() {
        return keyDao.getValue();
    }

    @Override
    public TagDao tagDao() {
        return tagDao.getValue();
    }

    @Override
    public TemplateDao templateDao() {
        return templateDao.getValue();
    }
}
