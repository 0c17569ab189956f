/*
 * Abstract Binder base for the interface, holding a single zero constant.
 */
package com.hihonor.cloudservice.oaid;

import android.os.Binder;

public abstract class oO0OO0Oo extends Binder implements oO0OOO0 {
    public static final int oO0OOOO0;

    static {
        oO0OOOO0 = 0;
    }
}
