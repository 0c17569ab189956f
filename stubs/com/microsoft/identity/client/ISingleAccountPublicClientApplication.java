/*
 * Only four calls here; MSAL's own interface declares many more.
 */
package com.microsoft.identity.client;

import android.app.Activity;

import com.microsoft.identity.client.exception.MsalException;

/** Stand-in (see PublicClientApplication): the members of MSAL's single-account client the app calls. */
public interface ISingleAccountPublicClientApplication {
    void signIn(Activity activity, String loginHint, String[] scopes, AuthenticationCallback callback);

    IAuthenticationResult acquireTokenSilent(String[] scopes, String authority) throws MsalException, InterruptedException;

    ICurrentAccountResult getCurrentAccount() throws MsalException, InterruptedException;

    boolean signOut() throws MsalException, InterruptedException;
}
