/*
 * Supplies a fallback for LocalUriHandler that reports no provider was supplied; invoke never
 * returns a value.
 */
package unnamed;

public final class DefaultUriHandlerProvider extends Lambda implements Function0 {
    public static final DefaultUriHandlerProvider INSTANCE = new DefaultUriHandlerProvider();

    public DefaultUriHandlerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        LocalErrors.noLocalProvided("LocalUriHandler");
        throw null;
    }
}
