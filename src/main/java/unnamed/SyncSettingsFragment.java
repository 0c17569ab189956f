package unnamed;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import app.cloudsync.core.model.CloudSyncAccount;
import app.cloudsync.core.model.CloudSyncRecord;
import app.dalsatix.passstore.R;
import app.dalsatix.passstore.module.setting.SettingKey;
import app.dalsatix.passstore.work.TimingWorker;

import java.text.DateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Cloud sync settings: the storage (set up in ProviderDialog), Sync now with the last sync's
 * result, and the automatic sync with its interval. It is on the event bus while it exists, so the
 * rows follow the account and the sync.
 */
public final class SyncSettingsFragment extends BasePreferenceFragment {
    public Preference providerPreference;
    public Preference syncPreference;
    public ActivityResultLauncher<String> permissionLauncher;

    @Override
    public String getTitle() {
        return ResourceHelper.getString(R.string.title_setting_sync);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onStoragePermissionResult);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreatePreferences() {
        addPreferencesFromResource(R.xml.pref_setting_sync);
        providerPreference = findPreference("sync_provider");
        syncPreference = findPreference("sync_now");
        updateProvider(CloudSyncStore.getSyncAccount());
        updateStatus(CloudSyncManager.syncState, CloudSyncStore.cachedRecord);
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        if (preference == providerPreference) {
            showProviderDialog(null);
            return true;
        }
        if (preference == syncPreference) {
            syncNow();
            return true;
        }
        return super.onPreferenceTreeClick(preference);
    }

    /** Switching automatic sync on starts its timed work; switching it off stops it. */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (SettingKey.AUTO_SYNC_ENABLED.equals(key)) {
            TimingWorker.schedule(requireContext().getApplicationContext(), sharedPreferences.getBoolean(key, false));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloudSyncEvent(CloudSyncEvent event) {
        updateStatus(event.status, event.record != null ? event.record : CloudSyncStore.cachedRecord);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloudSyncAccountEvent(CloudSyncAccountEvent event) {
        updateProvider(event.cloudSyncAccount);
    }

    /** onFinished runs once an account is saved in its page; a picked folder only becomes the storage. */
    public void showProviderDialog(Runnable onFinished) {
        new ProviderDialog(requireContext(), SyncPlatforms.INSTANCE.options, onFinished, this::requestFolder).show();
    }

    /** Syncs with the storage, or first sets one up when there is none. */
    public void syncNow() {
        if (CloudSyncStore.getSyncAccount() == null) {
            showProviderDialog(this::syncNow);
            return;
        }
        CloudSyncManager.startSync(new SyncRequest(AccountStateHolder.lockState, 1, SyncRequest.DOWNLOAD | SyncRequest.UPLOAD));
    }

    /**
     * The folder picker needs no permission; the documents directory needs the storage
     * permission first.
     */
    public void requestFolder() {
        if (StorageMode.useDocumentTree) {
            onStoragePermissionResult(true);
        } else {
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    public void onStoragePermissionResult(Boolean result) {
        Fragment fragment = this;
        // Only a true result goes on to folder picking. In document-tree mode the system picker is
        // started with request code 7777 and its result is handled by a listener registered on
        // the activity. Otherwise CloudSyncManager picks the folder.
        if (result) {
            CloudSyncManager cloudSyncManager = CloudSyncManager.INSTANCE;
            BaseActivity baseActivity = (BaseActivity) fragment.requireActivity();
            cloudSyncManager.getClass();
            if (StorageMode.useDocumentTree) {
                FolderPickedCallback callback = new FolderPickedCallback(1, baseActivity);
                baseActivity.startActivityForResult(new Intent("android.intent.action.OPEN_DOCUMENT_TREE"), 7777);
                baseActivity.plugins.addListener(new ResultListener(callback));
            } else {
                CloudSyncManager.pickFolder(baseActivity, null);
            }
        }
    }

    public void updateProvider(CloudSyncAccount account) {
        if (account == null || account.getProviderType() == ProviderType.UNKNOWN) {
            providerPreference.setSummary(R.string.setting_sync_provider_none);
        } else {
            String place = account.getProviderType() == ProviderType.WEBDAV ? account.url : account.name;
            providerPreference.setSummary(getString(account.getProviderType().titleRes) + " · " + place);
        }
    }

    /** While a sync runs (status 1) the row says so; then it shows how the last one went. */
    public void updateStatus(int status, CloudSyncRecord record) {
        if (status == 1) {
            syncPreference.setSummary(R.string.sync_label_sync_syncing);
        } else if (record == null) {
            syncPreference.setSummary(R.string.setting_sync_never);
        } else if (record.success) {
            String time = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(record.syncTime));
            syncPreference.setSummary(getString(R.string.setting_sync_last_success, time));
            syncPreference.setIcon(R.drawable.twotone_cloud_sync_24);
        } else {
            syncPreference.setSummary(getString(R.string.setting_sync_last_fail, record.errorMsg));
            syncPreference.setIcon(R.drawable.twotone_cloud_sync_problem_24);
        }
    }
}
