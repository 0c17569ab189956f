package app.dalsatix.passstore.model.database;

import app.cloudsync.database.CloudDatabase;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.AccountDao;
import unnamed.BaseSyncDao;
import unnamed.KeyDao;
import unnamed.TagDao;
import unnamed.TemplateDao;

/**
 * The vault database, schema version 5: account, vault_data, key_data, tag_data, template_data
 * and log_data.
 */
public abstract class KeyDatabase extends CloudDatabase {
    /**
     * The DAOs of the tables whose details are encrypted with the master key.
     */
    public final Lazy<ArrayList<BaseSyncDao>> encDaos =
            LazyKt.lazy(() -> new ArrayList<>(Arrays.asList(keyDao(), tagDao(), templateDao())));

    public abstract AccountDao accountDao();

    public abstract KeyDao keyDao();

    public abstract TagDao tagDao();

    public abstract TemplateDao templateDao();

    /**
     * The synced tables whose rows sync merges: the encrypted ones. The account row is not merged.
     */
    @Override
    public ArrayList<BaseSyncDao> getFields() {
        return encDaos.getValue();
    }
}
