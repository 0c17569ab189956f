/*
 * Exposes MsalBrokerResultAdapter's static boolean check through its IBooleanCallback interface.
 */
package com.microsoft.identity.common.internal.result;

public final class oO0OO00 implements MsalBrokerResultAdapter.IBooleanCallback {
    @Override
    public final boolean getResult() {
        return MsalBrokerResultAdapter.oO0OO00();
    }
}
