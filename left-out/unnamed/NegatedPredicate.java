/*
 * Maps an Entry to Boolean TRUE when it is not hidden and to FALSE when it is; any other argument
 * fails the cast.
 */
package unnamed;

public final class NegatedPredicate extends Lambda implements ErrorCallback {
    public static final NegatedPredicate INSTANCE = new NegatedPredicate();

    public NegatedPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(!((Entry) obj).isHidden());
    }
}
