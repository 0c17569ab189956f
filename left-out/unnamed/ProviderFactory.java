/*
 * Builds a ServiceClient from the given context, looper, settings and both listeners. The options
 * argument is not passed on.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ProviderFactory extends ServiceFactory {
    @Override
    public final Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionListener firstListener, ConnectionListener secondListener) {
        // 224 and the trailing 0 are fixed values.
        return new ServiceClient(context, looper, 224, clientSettings, firstListener, secondListener, 0);
    }
}
