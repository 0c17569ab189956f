package unnamed;

import com.google.android.gms.common.ConnectionResult;

/**
 * Exception wrapping a ConnectionResult, accepted only when that result carries a resolution.
 */
public final class UserResolvableException extends Exception {
    public final ConnectionResult connectionResult;

    public UserResolvableException(ConnectionResult connectionResult) {
        boolean z = true;
        // z stays true only when oO0OooO is nonzero and oO0Oooo is non-null; otherwise
        // checkArgument rejects the result before the field is set.
        if (connectionResult.oO0OooO == 0 || connectionResult.oO0Oooo == null) {
            z = false;
        }
        Preconditions.checkArgument(
                z,
                "ResolvableConnectionException can only be created with a connection result"
                        + " containing a resolution.");
        this.connectionResult = connectionResult;
    }
}
