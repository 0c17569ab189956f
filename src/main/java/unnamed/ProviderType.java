package unnamed;

import app.dalsatix.passstore.R;

/**
 * The storages cloud sync can use, by the code a CloudSyncAccount keeps in its type. The picker
 * lists them by title and icon. Other names for it: SyncProviderType, SyncProvider,
 * SyncConfigOption, AccountType.
 */
public enum ProviderType {
    UNKNOWN(0, 0, 0),
    WEBDAV(1, R.string.sync_provider_webdav, R.drawable.twotone_dns_24),
    DROPBOX(2, R.string.sync_provider_dropbox, R.drawable.sync_dropbox_24),
    BOX(4, R.string.sync_provider_box, R.drawable.sync_box_24),
    ONEDRIVE(5, R.string.sync_provider_onedrive, R.drawable.sync_onedrive_24),
    BAIDU(6, R.string.sync_provider_baidu, R.drawable.sync_baidu_24),
    LOCAL(7, R.string.sync_provider_local, R.drawable.twotone_folder_24);

    public final int type;
    public final int titleRes;
    public final int iconRes;

    ProviderType(int type, int titleRes, int iconRes) {
        this.type = type;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    public static ProviderType of(int type) {
        for (ProviderType value : values()) {
            if (value.type == type) {
                return value;
            }
        }
        return UNKNOWN;
    }
}
