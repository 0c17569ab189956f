/*
 * Abstract description of a transport by backend name, priority and extras bytes. toString builds
 * its text from those three getters.
 */
package unnamed;

import android.util.Base64;

public abstract class TransportContext {

    public abstract String getBackendName();

    public abstract Priority getPriority();

    public abstract byte[] getExtras();

    @Override
    public final String toString() {
        String backendName = getBackendName();
        Priority priority = getPriority();
        // Null extras print as an empty string. Otherwise the extras are Base64-encoded with
        // NO_WRAP, so the output has no line breaks.
        String extrasEncoded = getExtras() == null ? "" : Base64.encodeToString(getExtras(), Base64.NO_WRAP);
        return "TransportContext("
                + backendName
                + ", "
                + priority
                + ", "
                + extrasEncoded
                + ")";
    }

    public abstract static class Builder {}
}
