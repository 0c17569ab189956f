/*
 * Declares a way to combine two long values into one, with FloatPairOperators.INSTANCE exposed as
 * DEFAULT.
 */
package unnamed;

public interface Combiner {
    public static final FloatPairOperators DEFAULT = FloatPairOperators.INSTANCE;

    public long combine(long j, long j2);
}
