package unnamed;

import android.content.Context;
import android.os.Looper;

public final class GmsClientBuilder extends ClientBuilder {
    /**
     * This method never returns. A null options object throws from getClass, and any other throws
     * ClassCastException.
     */
    @Override
    public final ApiClient buildClient(Context context, Looper looper, ClientConfig clientSettings, Object object, ConnectedCallbacks connectedCallbacks, FailedCallbacks failedCallbacks) {
        // the options object can never be cast to the client type
        object.getClass();
        throw new ClassCastException();
    }
}
