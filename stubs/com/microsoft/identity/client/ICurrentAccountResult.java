package com.microsoft.identity.client;

/** Stand-in (see PublicClientApplication): the signed-in account, or null. */
public interface ICurrentAccountResult {
    IAccount getCurrentAccount();
}
