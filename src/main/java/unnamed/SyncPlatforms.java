package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * What cloud sync offers: the storages to choose from (options), and the sign-in platforms
 * OAuthActivity runs (platformRegistry); a type not in the registry closes the sign-in screen.
 */
public final class SyncPlatforms {
    public static final SyncPlatforms INSTANCE = new SyncPlatforms();

    public final List<ProviderType> options = Arrays.asList(ProviderType.WEBDAV, ProviderType.DROPBOX, ProviderType.BOX, ProviderType.ONEDRIVE, ProviderType.BAIDU, ProviderType.LOCAL);
    public final Registry platformRegistry = new Registry();

    private SyncPlatforms() {
    }

    public static final class Registry {
        public final Set<Integer> supportedTypes = new HashSet<>(Arrays.asList(1, 2, 3));
    }
}
