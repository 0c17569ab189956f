package unnamed;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;

import androidx.documentfile.provider.DocumentFile;
import androidx.sqlite.db.SimpleSQLiteQuery;

import app.cloudsync.core.model.CloudSyncAccount;
import app.cloudsync.core.model.CloudSyncRecord;
import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.database.KeyDatabase;
import app.dalsatix.passstore.model.database.table.AccountEntity;
import app.dalsatix.passstore.module.password.PwdActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Properties;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

/**
 * The sync engine. Some callers know it as SyncManager.
 *
 * <p>A sync keeps the vault and the storage alike. The storage holds the zipped database
 * ("data_db.zip") and "version.properties", whose version changes with each upload. When the
 * storage's version is not the one this install last saw, the copy is downloaded and merged in
 * (SingleFieldCollector); when the storage lacks rows the vault has, the vault is uploaded. An
 * empty vault (a first run) takes the copy as it is. The master password can differ between the
 * two only when it was changed on one side: the side whose account changed last wins as a whole.
 * A copy of another vault (another account uuid) is refused.
 */
public final class CloudSyncManager {
    public static final CloudSyncManager INSTANCE = new CloudSyncManager();
    /** The storage's version that the vault last matched. */
    public static final String KEY_VERSION = "cloud_sync_version";
    /** The vault's last change when it last matched the storage. */
    public static final String KEY_LOCAL_STAMP = "cloud_sync_local_stamp";

    /**
     * 1 while a cloud sync or a local import runs, 0 otherwise. Whoever starts the work sets it to
     * 1, and whatever ends it sets it back to 0, on success and on failure alike.
     */
    public static volatile int syncState;

    private CloudSyncManager() {
    }

    /**
     * Runs the sync on an io thread. CloudSyncEvent(1, null) is posted as it starts; at the end
     * the record is kept and posted on its own and as CloudSyncEvent(0, record). A sync already
     * running makes this one do nothing but say so, when it was asked for.
     */
    public static void startSync(SyncRequest request) {
        synchronized (INSTANCE) {
            if (syncState == 1) {
                if (request.manual != 0) {
                    MainHandler.INSTANCE.handler.post(() -> ToastHelper.show(R.string.sync_label_sync_syncing));
                }
                return;
            }
            syncState = 1;
        }
        EventBus.getDefault().post(new CloudSyncEvent(1, null));
        Single.fromCallable(() -> runSync(request)).subscribeOn(Schedulers.io()).subscribe(record -> {
            syncState = 0;
            EventBus.getDefault().post(record);
            EventBus.getDefault().post(new CloudSyncEvent(0, record));
            if (!record.success && record.manual) {
                MainHandler.INSTANCE.handler.post(() -> ToastHelper.show(
                        ResourceHelper.getFormatted(R.string.sync_tip_sync_fail, record.errorMsg)));
            }
        }, error -> {
            // runSync reports its failures in the record; only an Error ends up here.
            syncState = 0;
            EventBus.getDefault().post(new CloudSyncEvent(0, null));
        });
    }

    /**
     * Sets the folder as the sync's storage. A null folder is the documents directory, where there
     * is no folder picker.
     */
    public static void pickFolder(BaseActivity activity, Uri folder) {
        CloudSyncAccount account = new CloudSyncAccount();
        account.type = ProviderType.LOCAL.type;
        account.label = "PassStore";
        account.updateTime = System.currentTimeMillis();
        if (folder == null) {
            File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
            account.url = Uri.fromFile(directory).toString();
            account.name = directory.getPath();
        } else {
            DocumentFile tree = DocumentFile.fromTreeUri(activity, folder);
            account.url = folder.toString();
            account.name = tree == null || tree.getName() == null ? folder.getLastPathSegment() : tree.getName();
        }
        CloudSyncStore.setSyncAccount(account);
    }

    /**
     * The sync itself, on the calling thread. Never throws: a failure is the record's errorMsg,
     * with the HTTP status as cloudSyncCode when a server refused, and 1 otherwise.
     */
    public static CloudSyncRecord runSync(SyncRequest request) {
        boolean manual = request.manual != 0;
        CloudSyncRecord record;
        try {
            CloudSyncAccount account = CloudSyncStore.getSyncAccount();
            CloudStorageProvider storage = createStorage(account);
            boolean localUpdate;
            request.lock.lock();
            try {
                localUpdate = sync(storage, request.steps);
            } finally {
                request.lock.unlock();
            }
            if (localUpdate) {
                EventBus.getDefault().post(new KeyDataEvent());
            }
            record = new CloudSyncRecord(true, 0, null, localUpdate, manual, System.currentTimeMillis());
        } catch (Exception e) {
            int code = e instanceof HttpStatusException ? ((HttpStatusException) e).code : 1;
            String message = e.getMessage() != null ? e.getMessage() : e.toString();
            record = new CloudSyncRecord(false, code, message, false, manual, System.currentTimeMillis());
        }
        CloudSyncStore.setRecord(record);
        return record;
    }

    /** The storage of the account; no account, or one of an unknown type, is refused. */
    public static CloudStorageProvider createStorage(CloudSyncAccount account) {
        ProviderType type = account == null ? ProviderType.UNKNOWN : account.getProviderType();
        switch (type) {
            case WEBDAV:
                return new WebDavStorage(account);
            case LOCAL:
                return new LocalFolderStorage(account);
            case BAIDU:
                return new BaiduNetDiskStorage(account);
            case DROPBOX:
                return new DropboxStorage(account);
            case BOX:
                return new BoxStorage(account);
            case ONEDRIVE:
                return new OneDriveStorage(account);
            default:
                throw new IllegalStateException(ResourceHelper.getString(R.string.setting_sync_provider_none));
        }
    }

    /** Returns whether the vault changed. */
    public static boolean sync(CloudStorageProvider storage, int steps) throws Exception {
        File work = new File(AppContext.application.getCacheDir(), "cloud_sync");
        FilesKt.deleteRecursively(work);
        work.mkdirs();
        DatabaseManager manager = new DatabaseManager();
        SharedPreferences prefs = PrefsManager.getInstance().prefs;
        KeyDatabase local = DatabaseProvider.getDatabase();
        AccountEntity localAccount = local.accountDao().queryAccount();
        boolean vaultEmpty = localAccount == null || localAccount.login == null;

        Properties remote = readVersion(storage);
        String remoteVersion = remote == null ? null : remote.getProperty("version");
        if (remote == null && vaultEmpty) {
            throw new FileNotFoundException(ResourceHelper.getString(R.string.sync_tip_cloud_empty));
        }
        boolean localUpdate = false;
        // Whether the storage holds a version that was not downloaded.
        boolean skippedDownload = false;
        // Whether the storage lacks something the vault has.
        boolean cloudBehind;
        if (remote == null) {
            cloudBehind = true;
        } else if (vaultEmpty || (steps & SyncRequest.DOWNLOAD) != 0 && !remoteVersion.equals(prefs.getString(KEY_VERSION, null))) {
            KeyDatabase cloud = download(storage, work, manager);
            AccountEntity cloudAccount;
            try {
                cloudAccount = cloud.accountDao().queryAccount();
            } catch (Exception e) {
                cloud.close();
                manager.clearServerData();
                throw e;
            }
            if (cloudAccount == null || cloudAccount.login == null) {
                cloud.close();
                manager.clearServerData();
                throw new IOException(ResourceHelper.getString(R.string.sync_tip_cloud_empty));
            }
            if (!vaultEmpty && cloudAccount.uuid != localAccount.uuid) {
                cloud.close();
                manager.clearServerData();
                throw new IOException(ResourceHelper.getString(R.string.sync_tip_cloud_other_vault));
            }
            if (vaultEmpty || !Intrinsics.areEqual(cloudAccount.login, localAccount.login) && cloudAccount.updateTime > localAccount.updateTime) {
                // The copy replaces the vault: on a first run, or when the master password was
                // changed on the other side last.
                cloud.close();
                if (!LocalImportTask.replaceVault(manager)) {
                    throw new IOException(ResourceHelper.getString(R.string.sync_tip_import_replace_fail));
                }
                if (!vaultEmpty) {
                    MainHandler.INSTANCE.handler.post(CloudSyncManager::notifyPasswordChanged);
                }
                localUpdate = true;
                cloudBehind = false;
            } else if (Intrinsics.areEqual(cloudAccount.login, localAccount.login)) {
                FieldCollector collector = new FieldCollector();
                try {
                    local.runInTransaction(() -> SingleFieldCollector.mergeFields(local, cloud, collector));
                } finally {
                    cloud.close();
                    manager.clearServerData();
                }
                localUpdate = collector.localChanges > 0;
                cloudBehind = collector.cloudChanges > 0;
            } else {
                // The master password was changed here last: the vault replaces the copy.
                cloud.close();
                manager.clearServerData();
                cloudBehind = true;
            }
        } else {
            cloudBehind = localStamp(local) != prefs.getLong(KEY_LOCAL_STAMP, 0L);
            skippedDownload = !remoteVersion.equals(prefs.getString(KEY_VERSION, null));
        }

        String version = remoteVersion;
        boolean matched = !cloudBehind && !skippedDownload;
        if (cloudBehind && (steps & SyncRequest.UPLOAD) != 0) {
            version = upload(storage, work, manager);
            matched = true;
        }
        if (matched) {
            prefs.edit()
                    .putString(KEY_VERSION, version)
                    .putLong(KEY_LOCAL_STAMP, localStamp(DatabaseProvider.getDatabase()))
                    .apply();
        }
        FilesKt.deleteRecursively(work);
        return localUpdate;
    }

    /** The storage's version.properties, or null when there is none. */
    public static Properties readVersion(CloudStorageProvider storage) throws IOException {
        DownloadStream in;
        try {
            in = storage.openFile(CloudStorageProvider.VERSION_FILE);
        } catch (FileNotFoundException e) {
            return null;
        }
        try {
            Properties properties = new Properties();
            properties.load(in.stream);
            if (properties.getProperty("version") == null) {
                throw new IOException(CloudStorageProvider.VERSION_FILE + " has no version");
            }
            return properties;
        } finally {
            in.close();
        }
    }

    /**
     * Downloads and unzips the storage's copy into "server_data" and opens it, which checks it
     * against the vault's schema.
     */
    public static KeyDatabase download(CloudStorageProvider storage, File work, DatabaseManager manager) throws Exception {
        File zip = new File(work, CloudStorageProvider.DATABASE_FILE);
        DownloadStream in = storage.openFile(CloudStorageProvider.DATABASE_FILE);
        try (OutputStream out = new FileOutputStream(zip)) {
            in.copyTo(out);
        } finally {
            in.close();
        }
        File unzipped = new File(work, "data");
        ZipUtils.unzip(zip, unzipped.getPath());
        File copy = new File(unzipped, DatabaseProvider.DATABASE_NAME);
        if (!copy.isFile()) {
            throw new FileNotFoundException(CloudStorageProvider.DATABASE_FILE + " holds no " + DatabaseProvider.DATABASE_NAME);
        }
        manager.clearServerData();
        File incoming = AppContext.application.getDatabasePath("server_data");
        incoming.getParentFile().mkdirs();
        Files.copy(copy.toPath(), incoming.toPath());
        return DatabaseManager.openDatabase(manager, 0);
    }

    /**
     * Zips the vault, checkpointed, and uploads it, then its new version. Returns the version.
     */
    public static String upload(CloudStorageProvider storage, File work, DatabaseManager manager) throws Exception {
        DatabaseManager.openDatabase(manager, 1).close();
        File zip = new File(work, CloudStorageProvider.DATABASE_FILE);
        File database = AppContext.application.getDatabasePath(DatabaseProvider.DATABASE_NAME);
        ZipUtils.zipFiles(zip.getPath(), new ArrayList<>(Collections.singletonList(database)));
        // zipFiles ignores its failures, so an empty or missing archive is one.
        if (zip.length() == 0L) {
            throw new IOException("Cannot zip " + database.getName());
        }
        storage.uploadDatabase(zip);
        String version = String.valueOf(System.currentTimeMillis());
        Properties properties = new Properties();
        properties.setProperty("version", version);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        properties.store(bytes, null);
        storage.uploadVersionInfo(bytes.toByteArray());
        return version;
    }

    /** The last change to the vault: the latest update time of the account and the synced rows. */
    public static long localStamp(KeyDatabase database) {
        long stamp = 0L;
        ArrayList<BaseSyncDao> daos = new ArrayList<>(database.getFields());
        daos.add(database.accountDao());
        for (BaseSyncDao dao : daos) {
            stamp = Math.max(stamp, dao.count(new SimpleSQLiteQuery("SELECT MAX(`update_time`) FROM `" + dao.tableName + "`")));
        }
        return stamp;
    }

    /**
     * The master password was changed on another install, and this vault now has it: the lock
     * session ends, and the user is told.
     */
    public static void notifyPasswordChanged() {
        ToastHelper.show(R.string.tip_pwd_change_by_sync);
        PwdActivity.session.clear();
    }
}
