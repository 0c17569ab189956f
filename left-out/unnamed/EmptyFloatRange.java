/*
 * Models a float range with no members: isEmpty is true and contains rejects every value, while
 * start and end still report 0 and 1.
 */
package unnamed;

public final class EmptyFloatRange implements FloatRange {
    private EmptyFloatRange() {
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    /**
     * Throws IllegalStateException for any input; membership checks go through contains, which
     * returns false.
     */
    @Override
    public final boolean accepts(float f) {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public final FloatSpec getSpec() {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public final boolean contains(float f) {
        return false;
    }

    @Override
    public final float getStart() {
        return 0.0f;
    }

    @Override
    public final float getEnd() {
        return 1.0f;
    }

    /**
     * The int argument is ignored and the private constructor does the work.
     */
    public EmptyFloatRange(int i) {
        this();
    }
}
