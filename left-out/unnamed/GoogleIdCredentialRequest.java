/*
 * Abstract credential request fixed to the Google ID token type, forwarding both bundles, the flag
 * and default priority.
 */
package unnamed;

import android.os.Bundle;

public abstract class GoogleIdCredentialRequest extends CredentialRequestBase {
    public GoogleIdCredentialRequest(Bundle bundle, Bundle bundle2, boolean z) {
        super("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL", bundle, bundle2, true, z, RequestPriorities.DEFAULT);
    }
}
