package unnamed;

import android.app.Application;

/**
 * The application, set when it is created.
 */
public final class AppContext {
    public static Application application;

    private AppContext() {
    }
}
