package com.microsoft.identity.client.exception;

/** Stand-in (see com.microsoft.identity.client.PublicClientApplication): a token needs an interactive sign-in. */
public class MsalUiRequiredException extends MsalException {
    public MsalUiRequiredException(String errorCode, String message) {
        super(errorCode, message);
    }
}
