/*
 * Declares the CLIENT_TELEMETRY feature at version 1 and exposes it as a one-element feature
 * array.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public abstract class TelemetryFeatures {
    public static final Feature clientTelemetryFeature = new Feature("CLIENT_TELEMETRY", 1L);

    public static final Feature[] requiredFeatures = {clientTelemetryFeature};
}
