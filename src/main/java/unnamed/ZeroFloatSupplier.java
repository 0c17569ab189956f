/*
 * Zero-argument Kotlin lambda whose invoke always returns the boxed float 0.0; INSTANCE is a
 * shared instance.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ZeroFloatSupplier extends Lambda implements Function0 {

    public static final ZeroFloatSupplier INSTANCE = new ZeroFloatSupplier();

    public ZeroFloatSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return 0.0f;
    }
}
