package com.microsoft.identity.client;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.microsoft.identity.client.exception.MsalClientException;
import com.microsoft.identity.client.exception.MsalException;
import com.microsoft.identity.client.exception.MsalUiRequiredException;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Microsoft sign-in library (MSAL), which no registry here serves: a
 * single-account client that reaches no Microsoft sign-in service. The device knows no Microsoft
 * account, so a sign-in fails with "no_account" and a silent token asks for a sign-in; only a
 * test's own call (addDeviceAccount, the device's account with the token its service issued)
 * gives it one, which the next sign-in then picks. A signed-in account stays until signOut, and
 * while one is signed in another sign-in is refused, as in single-account mode.
 */
public final class PublicClientApplication implements ISingleAccountPublicClientApplication {
    private static Account deviceAccount;
    private static Account signedIn;
    private final Handler main = new Handler(Looper.getMainLooper());

    private PublicClientApplication() {
    }

    /** The device's Microsoft account: its user name, display name and the access token issued for it. */
    public static synchronized void addDeviceAccount(String username, String name, String accessToken) {
        deviceAccount = new Account(username, name, accessToken);
    }

    /** Forgets the device's account and any sign-in, as a new device. */
    public static synchronized void reset() {
        deviceAccount = null;
        signedIn = null;
    }

    /** The configuration resource is the app's registration; the stand-in has no service to send it to. */
    public static ISingleAccountPublicClientApplication createSingleAccountPublicClientApplication(Context context, int configFileResourceId)
            throws MsalException, InterruptedException {
        return new PublicClientApplication();
    }

    @Override
    public void signIn(Activity activity, String loginHint, String[] scopes, AuthenticationCallback callback) {
        Account account;
        MsalException error = null;
        synchronized (PublicClientApplication.class) {
            account = deviceAccount;
            if (signedIn != null) {
                error = new MsalClientException("invalid_parameter", "An account is already signed in.");
            } else if (account == null) {
                error = new MsalClientException("no_account", "No Microsoft account on this device.");
            } else {
                signedIn = account;
            }
        }
        MsalException failure = error;
        main.post(() -> {
            if (failure != null) {
                callback.onError(failure);
            } else {
                callback.onSuccess(account);
            }
        });
    }

    @Override
    public IAuthenticationResult acquireTokenSilent(String[] scopes, String authority) throws MsalException, InterruptedException {
        synchronized (PublicClientApplication.class) {
            if (signedIn == null) {
                throw new MsalUiRequiredException("no_account", "No account is signed in.");
            }
            return signedIn;
        }
    }

    @Override
    public ICurrentAccountResult getCurrentAccount() throws MsalException, InterruptedException {
        synchronized (PublicClientApplication.class) {
            Account current = signedIn;
            return () -> current;
        }
    }

    @Override
    public boolean signOut() throws MsalException, InterruptedException {
        synchronized (PublicClientApplication.class) {
            boolean was = signedIn != null;
            signedIn = null;
            return was;
        }
    }

    private static final class Account implements IAccount, IAuthenticationResult {
        private final String username;
        private final Map<String, Object> claims = new HashMap<>();
        private final String accessToken;

        Account(String username, String name, String accessToken) {
            this.username = username;
            this.accessToken = accessToken;
            claims.put("name", name);
            claims.put("preferred_username", username);
        }

        @Override
        public String getUsername() {
            return username;
        }

        @Override
        public Map<String, ?> getClaims() {
            return claims;
        }

        @Override
        public String getAccessToken() {
            return accessToken;
        }

        @Override
        public IAccount getAccount() {
            return this;
        }
    }
}
