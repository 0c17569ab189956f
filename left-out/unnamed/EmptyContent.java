/*
 * Singleton Emission.Base whose default value is 0L; equality goes by type alone, and the fixed
 * hash code agrees with that equality.
 */
package unnamed;

// Zero-length or empty content marker.
public final class EmptyContent extends Emission.Base {
    public static final EmptyContent INSTANCE = new EmptyContent();

    private EmptyContent() {
    }

    @Override
    public final Long defaultValue() {
        return 0L;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any EmptyContent equals any other EmptyContent.
        return (obj instanceof EmptyContent) && true;
    }

    @Override
    public final int hashCode() {
        return 1450860306;
    }

    @Override
    public final String toString() {
        return "EmptyContent";
    }
}
