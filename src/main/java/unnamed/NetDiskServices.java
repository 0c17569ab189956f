package unnamed;

import com.google.gson.Gson;

/**
 * The shared Gson of the app.
 */
public final class NetDiskServices {
    public static final Gson gson = new Gson();

    private NetDiskServices() {
    }
}
