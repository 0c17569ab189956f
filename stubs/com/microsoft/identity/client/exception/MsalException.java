package com.microsoft.identity.client.exception;

/** Stand-in (see com.microsoft.identity.client.PublicClientApplication): a sign-in error with its code. */
public class MsalException extends Exception {
    private final String errorCode;

    public MsalException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
