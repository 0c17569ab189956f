package com.microsoft.identity.client.exception;

/** Stand-in (see com.microsoft.identity.client.PublicClientApplication): an error on the device's side. */
public class MsalClientException extends MsalException {
    public MsalClientException(String errorCode, String message) {
        super(errorCode, message);
    }
}
