package com.microsoft.identity.client;

/** Stand-in (see PublicClientApplication): a sign-in's or a silent request's token and account. */
public interface IAuthenticationResult {
    String getAccessToken();

    IAccount getAccount();
}
