/*
 * Sign-in callback whose onSignInComplete ignores the response it is given.
 */
package unnamed;

import com.google.android.gms.signin.internal.zak;

public class ResultAdapter extends SignInCallbackBase {
    @Override
    public void onSignInComplete(zak response) {
    }
}
