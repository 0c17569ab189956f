/*
 * A shared one-argument function that returns Boolean true unless the argument is an
 * ExcludedUpdate.
 */
package unnamed;

public final class NotExcludedUpdatePredicate extends Lambda implements ErrorCallback {
    public static final NotExcludedUpdatePredicate INSTANCE = new NotExcludedUpdatePredicate();

    public NotExcludedUpdatePredicate() {
        super(1);
    }

    @Override // unnamed.ErrorCallback
    public final Object invoke(Object obj) {
        // A non-Update argument throws ClassCastException, while null passes the cast and yields
        // true.
        Update update = (Update) obj;
        return Boolean.valueOf(!(update instanceof ExcludedUpdate));
    }
}
