package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The app's information from its server (contacts, switches), once it has been fetched; null
 * before that.
 */
public final class AppInfoHolder {
    public static final AppInfoHolder instance = new AppInfoHolder();
    public static final AtomicReference<AppInfo> provider = new AtomicReference<>();

    private AppInfoHolder() {
    }
}
