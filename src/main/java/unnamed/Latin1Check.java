/*
 * Singleton predicate: takes a boxed Character and returns true when its code is below 256.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class Latin1Check implements Function1 {
    public static final Latin1Check INSTANCE = new Latin1Check();

    @Override
    public final Object invoke(Object it) {
        char c = ((Character) it).charValue();
        return Boolean.valueOf(c >= 0 && c < 256);
    }
}
