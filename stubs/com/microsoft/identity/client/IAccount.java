package com.microsoft.identity.client;

import java.util.Map;

/** Stand-in (see PublicClientApplication): a signed-in account, its user name and ID-token claims. */
public interface IAccount {
    String getUsername();

    Map<String, ?> getClaims();
}
