/*
 * A singleton ResultState that never reports ready. Reading its value throws
 * IllegalStateException, so callers check isReady first.
 */
package unnamed;

public final class UnavailableResult extends ResultState {

    public static final UnavailableResult INSTANCE = new UnavailableResult();

    private UnavailableResult() {
        super(0);
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final Object getValue() {
        throw new IllegalStateException("");
    }
}
