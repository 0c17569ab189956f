/*
 * Stands for the float range 0.0..0.0. Every ZeroRange equals every other, and hashCode is always
 * the same fixed value.
 */
package unnamed;

public final class ZeroRange {
    @Override
    public final boolean equals(Object other) {
        return other instanceof ZeroRange;
    }

    @Override
    public final int hashCode() {
        int hashCode = Float.hashCode(0.0f) * 31;
        return hashCode + Float.hashCode(0.0f);
    }

    @Override
    public final String toString() {
        return "0.0..0.0";
    }
}
