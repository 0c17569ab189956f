package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

/** Stand-in (see PublicClientApplication): how an interactive sign-in ends, on the main thread. */
public interface AuthenticationCallback {
    void onSuccess(IAuthenticationResult authenticationResult);

    void onError(MsalException exception);

    void onCancel();
}
