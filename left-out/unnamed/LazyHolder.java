/*
 * Static holder that copies the debug flag from BuildFlags and, during class initialization,
 * builds a lazy value from a DependencyProvider in LazySafetyMode.NONE.
 */
package unnamed;

public final class LazyHolder {
    public static final LazyHolder INSTANCE = new LazyHolder();
    public static final boolean isDebug = BuildFlags.DEBUG;
    public static final Object lazyValue;

    private LazyHolder() {

    }

    static {
        DependencyProvider provider = new DependencyProvider(3);
        lazyValue = Lazies.lazy(LazySafetyMode.NONE, provider);
    }
}
