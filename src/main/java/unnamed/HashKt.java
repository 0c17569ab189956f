package unnamed;

/**
 * Hash steps of generated equals/hashCode pairs.
 */
public final class HashKt {
    private HashKt() {
    }

    /** Adds the value's hash (0 for null) to the running hash and multiplies by the factor. */
    public static int combineHash(int hash, Object value, int factor) {
        return (hash + (value != null ? value.hashCode() : 0)) * factor;
    }
}
