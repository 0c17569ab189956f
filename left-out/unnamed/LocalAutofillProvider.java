/*
 * Default supplier for the LocalAutofillManager local, which reports that local as missing when it
 * is read.
 */
package unnamed;

public final class LocalAutofillProvider extends Lambda implements BooleanSupplier {
    public static final LocalAutofillProvider INSTANCE = new LocalAutofillProvider();

    @Override
    public final Object invoke() {
        ComposeLocalsKt.throwMissingLocal("LocalAutofillManager");
        // invoke never returns normally; if the call above returns, throw null raises a
        // NullPointerException.
        throw null;
    }

    public LocalAutofillProvider() {
        super(0);
    }
}
