package app.dalsatix.passstore;

import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import app.cloudsync.core.model.CloudSyncRecord;
import app.dalsatix.passstore.model.database.table.AccountEntity;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import unnamed.AccountStateHolder;
import unnamed.ClickThrottle;
import unnamed.CloudSyncManager;
import unnamed.CloudSyncStore;
import unnamed.DatabaseProvider;
import unnamed.JsonUtils;
import unnamed.KeyStoreHolder;
import unnamed.PrefsManager;

/** An install's data, its vault files and its settings, put aside while another install uses the device. */
final class Install {
    final File files;
    final Map<String, ?> prefs;

    private Install(File files, Map<String, ?> prefs) {
        this.files = files;
        this.prefs = prefs;
    }

    /** What the process keeps in memory goes, as when it ends; the files stay. */
    static void restartProcess() {
        if (DatabaseProvider.currentDatabase != null) {
            DatabaseProvider.currentDatabase.close();
        }
        DatabaseProvider.currentDatabase = null;
        PrefsManager.instance = null;
        AccountStateHolder.accountState.account = new AccountEntity();
        AccountStateHolder.accountState.settings.cache.loaded = false;
        KeyStoreHolder.INSTANCE.clearKey();
        CloudSyncStore.cachedAccount = null;
        CloudSyncStore.cachedRecord = (CloudSyncRecord) JsonUtils.fromJson(
                PrefsManager.getInstance().prefs.getString("cloudSyncRecord", null), CloudSyncRecord.class);
        CloudSyncManager.syncState = 0;
        ClickThrottle.lastClickTime = 0L;
    }

    /** Moves the install's data into folder and leaves the device as if the app were just installed. */
    static Install putAside(File folder) throws Exception {
        restartProcess();
        for (File file : DatabaseProvider.listDatabaseFiles(DatabaseProvider.DATABASE_NAME)) {
            Files.move(file.toPath(), new File(folder, file.getName()).toPath());
        }
        SharedPreferences prefs = PrefsManager.getInstance().prefs;
        Install install = new Install(folder, new HashMap<>(prefs.getAll()));
        prefs.edit().clear().commit();
        restartProcess();
        return install;
    }

    /** Brings this install back in place of the one in use, which must be put aside first. */
    void bringBack(ExecutorService io) throws Exception {
        for (File file : files.listFiles()) {
            Files.move(file.toPath(), ApplicationProvider.getApplicationContext().getDatabasePath(file.getName()).toPath());
        }
        SharedPreferences.Editor editor = PrefsManager.getInstance().prefs.edit();
        for (Map.Entry<String, ?> entry : prefs.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String) editor.putString(entry.getKey(), (String) value);
            else if (value instanceof Boolean) editor.putBoolean(entry.getKey(), (Boolean) value);
            else if (value instanceof Integer) editor.putInt(entry.getKey(), (Integer) value);
            else if (value instanceof Long) editor.putLong(entry.getKey(), (Long) value);
        }
        editor.commit();
        restartProcess();
        // Nothing in this build reads the account when the process starts (an unlocked vault
        // keeps it in memory), so the test reads it as the start would.
        io.submit(() -> {
            AccountStateHolder.instance.refreshAccount();
            return null;
        }).get();
    }
}
