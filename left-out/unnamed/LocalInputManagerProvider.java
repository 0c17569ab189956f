/*
 * A shared no-argument callback whose invoke reports that the local named "LocalInputManager" has
 * no value.
 */
package unnamed;

public final class LocalInputManagerProvider extends Lambda implements BooleanSupplier
{
    public static final LocalInputManagerProvider INSTANCE;
    
    public LocalInputManagerProvider() {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        ComposeLocalsKt.throwMissingLocal("LocalInputManager");
        // Keeps the method from returning normally: if control reaches here, throwing null raises
        // a NullPointerException.
        throw null;
    }
    
    static {
        INSTANCE = new LocalInputManagerProvider();
    }
}
