/*
 * Empty IInterface subtype implemented by both the Binder base and the transaction sender.
 */
package com.hihonor.cloudservice.oaid;

import android.os.IInterface;

public interface oO0OOO0 extends IInterface {
}
