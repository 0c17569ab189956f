package unnamed;

/**
 * An enum with three values, INVARIANT, IN and OUT, in that ordinal order.
 */
public enum Variance {
    INVARIANT, IN, OUT;

    Variance() {
    }
}
